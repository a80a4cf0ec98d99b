// Stand-in for Mojang's RenderSystem: keeps the render state it is given; draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static Supplier<ShaderInstance> shader;
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }

    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTextures[unit];
    }
}
