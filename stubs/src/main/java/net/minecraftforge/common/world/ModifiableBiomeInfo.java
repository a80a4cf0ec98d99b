// Stand-in for Forge's ModifiableBiomeInfo: what biome modifiers may change, here the spawns.
package net.minecraftforge.common.world;

public class ModifiableBiomeInfo {
    public record BiomeInfo() {
        public static class Builder {
            private final MobSpawnSettingsBuilder mobSpawnSettings = new MobSpawnSettingsBuilder();

            public MobSpawnSettingsBuilder getMobSpawnSettings() {
                return mobSpawnSettings;
            }
        }
    }
}
