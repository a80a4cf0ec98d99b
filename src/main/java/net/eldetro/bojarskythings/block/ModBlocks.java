/*
 * Holds the mod's block deferred register with one grindstone entry. register attaches it to the
 * mod bus, so the block is only constructed once the registry event fires.
 */
package net.eldetro.bojarskythings.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * The namespace must equal EldetroThings.MOD_ID, or entries land under a different id.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "bojarskythings");

    /**
     * The supplier runs lazily at registration, so this RegistryObject has no value before then.
     */
    public static final RegistryObject<Block> MOD_GRINDSTONE = BLOCKS.register("mod_grindstone",
            () -> new ModGrindstoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50623_)));

    /**
     * Call once, with the mod bus, from the mod constructor.
     */
    public static void register(IEventBus bus) { BLOCKS.register(bus); }
}
