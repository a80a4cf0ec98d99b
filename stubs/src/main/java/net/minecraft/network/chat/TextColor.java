// Stand-in for Minecraft's TextColor.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int value) {
    public static TextColor m_131270_(ChatFormatting formatting) {
        return new TextColor(formatting.getColor());
    }
}
