package net.eldetro.bojarskythings.entity;

import net.eldetro.bojarskythings.entity.custom.BanditArcherEntity;
import net.eldetro.bojarskythings.entity.custom.BanditEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's entity types. The string keys here become the registry ids, so renaming one
 * orphans existing saved entities of that type.
 */
public class ModEntities {

    // A DeferredRegister is used to register entities with the game's registry system.
    // It simplifies the process of adding new entities.
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
            ForgeRegistries.ENTITY_TYPES, "bojarskythings");

    /**
     * Registers the Bandit entity type using DeferredRegister.
     */
    public static final RegistryObject<EntityType<BanditEntity>> BANDIT =
            ENTITY_TYPES.register("bandit",
                    () -> EntityType.Builder.m_20704_(BanditEntity::new, MobCategory.MONSTER)
                            // Set hitbox size to 0.6x1.95 blocks
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("bandit")); // ID for the entity type (matches registration key)

    /**
     * Uses the same 0.6 by 1.95 block hitbox as the plain bandit, so both fit through the same
     * gaps.
     */
    public static final RegistryObject<EntityType<BanditArcherEntity>> BANDIT_ARCHER =
            ENTITY_TYPES.register("bandit_archer", // A unique name for your entity
                    () -> EntityType.Builder.m_20704_(BanditArcherEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.95F) // Standard Minecraft player/humanoid size
                            .m_20712_("bandit_archer")); // ID for the entity type

    /**
     * Registers the DeferredRegister with the mod event bus.
     * This makes sure the entity types are registered during the correct game lifecycle event.
     * @param eventBus The mod event bus.
     */
    public static void register(IEventBus eventBus) {
        // Must run during mod construction, before the registry event. Otherwise BANDIT and
        // BANDIT_ARCHER are never bound and get() on them fails.
        ENTITY_TYPES.register(eventBus);
    }
}
