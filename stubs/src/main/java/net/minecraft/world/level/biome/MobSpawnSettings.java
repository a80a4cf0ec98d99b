// Stand-in for Minecraft's MobSpawnSettings: spawn entries by category.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MobSpawnSettings {
    /**
     * Keeps the type as given; the game swaps a type of the MISC category for the pig.
     */
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
    }

    public static class Builder {
        private final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            spawners.computeIfAbsent(category, c -> new ArrayList<>()).add(data);
            return this;
        }

        public List<SpawnerData> getSpawner(MobCategory category) {
            return spawners.getOrDefault(category, List.of());
        }
    }
}
