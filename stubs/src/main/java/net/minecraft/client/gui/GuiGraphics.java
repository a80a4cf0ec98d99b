// Stand-in for Minecraft's GuiGraphics: records what it would draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public record Text(String text, int x, int y) {
    }

    public final List<Blit> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    /**
     * Only records the call; the real GuiGraphics draws the texture region.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public void drawString(Component text, int x, int y) {
        texts.add(new Text(text.getString(), x, y));
    }
}
