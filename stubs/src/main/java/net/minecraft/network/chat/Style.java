// Stand-in for Minecraft's Style: only the colour.
package net.minecraft.network.chat;

public record Style(TextColor color) {
    public static final Style EMPTY = new Style(null);

    public TextColor m_131135_() {
        return color;
    }
}
