// Stand-in for Minecraft's RenderShape.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
