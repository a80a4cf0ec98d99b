// Stand-in for Minecraft's Items: the vanilla items the mod names, plus the torch that the
// bandits' config names by id.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42411_ = register("bow", new Item(new Item.Properties().m_41503_(384)));
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));

    static {
        register("torch", new Item(new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
