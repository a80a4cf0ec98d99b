// Stand-in for Minecraft's Blocks: air and the vanilla grindstone the mod copies.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(new BlockBehaviour.Properties()));
    /**
     * A plain block here, not the game's GrindstoneBlock with its own states.
     */
    public static final Block f_50623_ = register("grindstone", new Block(new BlockBehaviour.Properties()));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
