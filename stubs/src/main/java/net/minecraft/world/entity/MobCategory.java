// Stand-in for Minecraft's MobCategory.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, MISC }
