// Stand-in for Minecraft's Biome: only passed around in holders here.
package net.minecraft.world.level.biome;

public class Biome {
}
