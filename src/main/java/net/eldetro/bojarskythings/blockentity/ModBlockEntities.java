/*
 * Registers one block entity type, the grindstone's, under the bojarskythings namespace through a
 * deferred register, which must be attached to the mod event bus with register before
 * MOD_GRINDSTONE_BE.get() can be called.
 */
package net.eldetro.bojarskythings.blockentity;

import net.eldetro.bojarskythings.block.ModBlocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers block entity types.
 */
public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "bojarskythings");

    /**
     * The supplier runs only when the registry event fires, so ModBlocks.MOD_GRINDSTONE must be
     * registered by then; the type is built for that single block.
     */
    public static final RegistryObject<BlockEntityType<ModGrindstoneBlockEntity>> MOD_GRINDSTONE_BE =
            BLOCK_ENTITIES.register("mod_grindstone_be",
                    () -> BlockEntityType.Builder.m_155273_(ModGrindstoneBlockEntity::new,
                            ModBlocks.MOD_GRINDSTONE.get()
                    ).m_58966_(null));

    /**
     * Call once during mod setup; without it the type is never registered and the block entity
     * constructor fails on get().
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
