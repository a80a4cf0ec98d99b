// Stand-in for Minecraft's UseAnim.
package net.minecraft.world.item;

public enum UseAnim { NONE, BOW }
