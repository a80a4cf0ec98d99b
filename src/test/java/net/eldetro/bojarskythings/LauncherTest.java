/*
 * Boots the game once and checks that the mod's registrations landed. Every registry must hold
 * exactly the expected ids under the mod namespace, the creative tab must list the items in
 * declaration order, and the config folder must sit under the game folder.
 */
package net.eldetro.bojarskythings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.eldetro.bojarskythings.items.ModCreativeTabs;
import net.eldetro.bojarskythings.items.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LauncherTest {

    /**
     * Forge registries just hand over their key set, so both kinds of registry share the one
     * filter below.
     */
    private static Set<String> modIds(IForgeRegistry<?> registry) {
        return modIds(registry.getKeys());
    }

    /**
     * Keeps only ids whose m_135827_ part equals EldetroThings.MOD_ID and returns their paths, so
     * the comparisons ignore entries from the game or other mods.
     */
    private static Set<String> modIds(Set<ResourceLocation> keys) {
        return keys.stream().filter(id -> id.m_135827_().equals(EldetroThings.MOD_ID))
                .map(ResourceLocation::getPath).collect(Collectors.toSet());
    }

    @Test
    void bootRegistersEveryEntryAndTheCreativeTabListsTheItemsInOrder() {
        // The boot is shared for the whole run, so later tests in the same JVM find these
        // registries already filled.
        TestGame.boot();
        // Set equality fails on a missing id and also on any extra one, so a stray registration
        // breaks the test as well.
        assertEquals(Set.of("bandit", "bandit_archer"), modIds(ForgeRegistries.ENTITY_TYPES));
        assertEquals(Set.of("bandage", "leather_strip", "pineapple_leather_strip", "one_coin", "ten_coins", "hundred_coins",
                "sharpening_stone", "sharpening_stone_1", "sharpening_stone_2", "sharpening_stone_3", "mod_grindstone"), modIds(ForgeRegistries.ITEMS));
        assertEquals(Set.of("mod_grindstone"), modIds(ForgeRegistries.BLOCKS));
        assertEquals(Set.of("mod_grindstone_be"), modIds(ForgeRegistries.BLOCK_ENTITY_TYPES));
        assertEquals(Set.of("sharpened"), modIds(ForgeRegistries.ENCHANTMENTS));
        assertEquals(Set.of("bandage_cooldown"), modIds(ForgeRegistries.MOB_EFFECTS));
        assertEquals(Set.of("mod_grindstone_menu"), modIds(ForgeRegistries.MENU_TYPES));
        // This registry is fetched by key rather than through a ForgeRegistries field, and its key
        // set goes through the same filter.
        ForgeRegistry<?> tabs = ForgeRegistries.byKey(Registries.f_279569_);
        assertEquals(Set.of("bojarskythings_tab"), modIds(tabs.getKeys()));
        assertEquals(Set.of("global_bandit_spawner"), modIds(ForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get()));

        CreativeModeTab tab = ModCreativeTabs.BOJARSKYTHINGS_TAB.get();
        assertSame(ModItems.BANDAGE.get(), tab.m_40787_().m_41720_());
        assertEquals("Bojarsky Things", tab.m_40786_().getString());
        // Unlike the sets above, this list comparison also checks order, so the tab must list the
        // items in the order ModItems declares them.
        List<String> listed = tab.m_261235_().stream()
                .map(ItemStack::m_41720_).map(item -> ForgeRegistries.ITEMS.getKey(item).getPath()).toList();
        assertEquals(List.of("bandage", "leather_strip", "pineapple_leather_strip", "one_coin", "ten_coins", "hundred_coins",
                "sharpening_stone", "sharpening_stone_1", "sharpening_stone_2", "sharpening_stone_3", "mod_grindstone"), listed);
    }

    @Test
    void modConfigDirectoryIsCreatedUnderTheGameConfigFolder() {
        Path gameDir = TestGame.boot();
        File dir = EldetroThings.getModConfigDirectory();
        // The directory must already exist after boot, not merely resolve to the expected path.
        assertEquals(gameDir.resolve("config").resolve("bojarskythings").toFile(), dir);
        assertTrue(dir.isDirectory());
    }
}
