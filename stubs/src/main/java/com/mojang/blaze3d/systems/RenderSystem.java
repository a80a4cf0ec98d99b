// Stand-in for Mojang's RenderSystem: keeps the shader textures it is given; draws nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    /**
     * Does nothing here; Minecraft's RenderSystem makes the supplied shader the active one.
     */
    public static void setShader(Supplier<ShaderInstance> supplier) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
        shaderTextures[unit] = texture;
    }

    public static ResourceLocation getShaderTexture(int unit) {
        return shaderTextures[unit];
    }
}
