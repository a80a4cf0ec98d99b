// Stand-in for Forge's SpawnPlacementRegisterEvent: sets or combines an entity type's spawn rule.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    /**
     * The placement type and heightmap are dropped here, so only the predicate is kept; Forge's
     * uses them when replacing.
     */
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.SpawnPredicate<T> existing = SpawnPlacements.get(type);
        if (existing == null || operation == Operation.REPLACE) {
            SpawnPlacements.put(type, predicate);
        } else {
            SpawnPlacements.put(type, (t, level, reason, pos, random) -> existing.test(t, level, reason, pos, random) || predicate.test(t, level, reason, pos, random));
        }
    }

    /**
     * Forge's also has AND.
     */
    public enum Operation { REPLACE, OR }
}
