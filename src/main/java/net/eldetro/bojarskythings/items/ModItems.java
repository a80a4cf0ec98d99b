/*
 * Creates the mod's items through one DeferredRegister bound to the "bojarskythings" namespace.
 * Each static field queues a supplier when the class initialises, and register hands the register
 * to an event bus so the suppliers run when Forge fills the item registry. The fields hold
 * RegistryObject handles, so get() on them only works after that registration has run.
 */
package net.eldetro.bojarskythings.items;

import net.eldetro.bojarskythings.block.ModBlocks;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * The name given to each register call below becomes the path of the id; the namespace comes
     * from here.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bojarskythings");

    public static final RegistryObject<Item> BANDAGE = ITEMS.register("bandage", ItemBandage::new);

    /**
     * These are plain items with default properties and carry no behaviour of their own.
     */
    public static final RegistryObject<Item> LEATHER_STRIP = ITEMS.register("leather_strip", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PINEAPPLE_LEATHER_STRIP = ITEMS.register("pineapple_leather_strip", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ONE_COIN = ITEMS.register("one_coin", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TEN_COINS = ITEMS.register("ten_coins", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HUNDRED_COINS = ITEMS.register("hundred_coins", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> SHARPENING_STONE = ITEMS.register("sharpening_stone", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SHARPENING_STONE_1 = ITEMS.register("sharpening_stone_1", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SHARPENING_STONE_2 = ITEMS.register("sharpening_stone_2", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SHARPENING_STONE_3 = ITEMS.register("sharpening_stone_3", () -> new Item(new Item.Properties()));

    /**
     * Lets a player hold and place the grindstone block.
     */
    public static final RegistryObject<Item> MOD_GRINDSTONE = ITEMS.register("mod_grindstone",
            () -> new BlockItem(ModBlocks.MOD_GRINDSTONE.get(), new Item.Properties()));

    /**
     * Until this is called with the mod event bus and registration has fired, none of the entries
     * above exist and their handles cannot be resolved.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
