/*
 * Registers one creative-mode tab under the "bojarskythings" namespace through a DeferredRegister.
 * The tab is built with a supplier of a bandage stack, the translation key
 * creativetab.bojarskythings_tab, and a lambda that hands each entry to output.m_246326_. Nothing
 * exists until register attaches the DeferredRegister to an event bus; the suppliers run only
 * after that, so the ModItems and ModBlocks entries are read then, not when this class loads.
 */
package net.eldetro.bojarskythings.items;

import net.eldetro.bojarskythings.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "bojarskythings");

    public static final RegistryObject<CreativeModeTab> BOJARSKYTHINGS_TAB = CREATIVE_MODE_TABS.register("bojarskythings_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.BANDAGE.get()))
                    .m_257941_(Component.m_237115_("creativetab.bojarskythings_tab"))
                    .m_257501_((pParameters, output) -> {
                        // Entries are added in this order; plain SHARPENING_STONE is listed with
                        // the three numbered stones, although the grindstone menu's slot accepts
                        // only the numbered ones.
                        output.m_246326_(ModItems.BANDAGE.get());

                        output.m_246326_(ModItems.LEATHER_STRIP.get());
                        output.m_246326_(ModItems.PINEAPPLE_LEATHER_STRIP.get());

                        output.m_246326_(ModItems.ONE_COIN.get());
                        output.m_246326_(ModItems.TEN_COINS.get());
                        output.m_246326_(ModItems.HUNDRED_COINS.get());

                        output.m_246326_(ModItems.SHARPENING_STONE.get());
                        output.m_246326_(ModItems.SHARPENING_STONE_1.get());
                        output.m_246326_(ModItems.SHARPENING_STONE_2.get());
                        output.m_246326_(ModItems.SHARPENING_STONE_3.get());

                        output.m_246326_(ModBlocks.MOD_GRINDSTONE.get());

                    }).m_257652_());

    /**
     * Until this runs, the tab registered above is never created and BOJARSKYTHINGS_TAB has no
     * value to return.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
