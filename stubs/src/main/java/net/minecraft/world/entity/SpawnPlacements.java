// Stand-in for Minecraft's SpawnPlacements: the rule each entity type must pass to spawn.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
    private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends Entity> SpawnPredicate<T> get(EntityType<T> type) {
        return (SpawnPredicate<T>) PREDICATES.get(type);
    }

    public static <T extends Entity> void put(EntityType<T> type, SpawnPredicate<T> predicate) {
        // Overwrites an earlier rule for the type; Minecraft throws on a duplicate registration.
        PREDICATES.put(type, predicate);
    }

    /** A type without a rule may spawn. */
    public static <T extends Entity> boolean m_217074_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        SpawnPredicate<T> predicate = get(type);
        return predicate == null || predicate.test(type, level, reason, pos, random);
    }

    public enum Type { ON_GROUND }

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}
