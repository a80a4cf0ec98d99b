// Stand-in for Forge's MobSpawnSettingsBuilder.
package net.minecraftforge.common.world;

import net.minecraft.world.level.biome.MobSpawnSettings;

/**
 * Starts empty; Forge's copies a biome's existing spawns.
 */
public class MobSpawnSettingsBuilder extends MobSpawnSettings.Builder {
}
