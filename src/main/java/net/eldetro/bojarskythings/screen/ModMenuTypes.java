/*
 * Registers the grindstone's menu type under the mod namespace. IForgeMenuType.create lets the
 * client side construct ModGrindstoneMenu from the buffer that comes with the open request.
 */
package net.eldetro.bojarskythings.screen;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "bojarskythings");

    /**
     * The client builds its menu from the block position the server writes into the extra data.
     */
    public static final RegistryObject<MenuType<ModGrindstoneMenu>> MOD_GRINDSTONE_MENU =
            MENUS.register("mod_grindstone_menu", () -> IForgeMenuType.create(ModGrindstoneMenu::new));

    /**
     * The type is only registered once this register is attached to the mod event bus.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
