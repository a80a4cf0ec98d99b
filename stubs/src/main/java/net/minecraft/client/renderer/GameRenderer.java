// Stand-in for Minecraft's GameRenderer: the shader for textured GUI drawing.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance();

    public static ShaderInstance m_172817_() {
        return POSITION_TEX;
    }
}
