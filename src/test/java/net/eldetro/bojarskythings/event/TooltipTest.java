/*
 * Posts ItemTooltipEvent on the Forge bus with a hand-built tooltip list and checks how the
 * handler edits that list in place. A stack with EldetroSharpenLevel above zero gets a gold suffix
 * on its name and recomputed lines, while untagged stacks, level 0 and the bandage keep six lines.
 */
package net.eldetro.bojarskythings.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.items.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

class TooltipTest {

    private static List<Component> tooltipOf(ItemStack stack) {
        // The list must be mutable because handlers edit it in place; the red speed line and the
        // armour line show which lines the handler drops or keeps.
        List<Component> lines = new ArrayList<>(List.of(
                stack.m_41786_(),
                Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY),
                Component.m_237113_(" 7 Attack Damage").m_130940_(ChatFormatting.DARK_GREEN),
                Component.m_237113_(" 1.6 Attack Speed").m_130940_(ChatFormatting.DARK_GREEN),
                Component.m_237113_(" -1 Attack Speed").m_130940_(ChatFormatting.RED),
                Component.m_237113_(" +2 Armor").m_130940_(ChatFormatting.BLUE)));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines));
        return lines;
    }

    private static Item bronzeSword() {
        TestGame.boot();
        // The item is registered under tfc as metal/sword/bronze, which is why its name reads
        // item.tfc.metal.sword.bronze below.
        return TestGame.tfc("metal/sword/bronze", () -> new SwordItem(6.0F, -2.4F, new Item.Properties()));
    }

    private static List<String> texts(List<Component> lines) {
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void sharpenedWeaponShowsItsLevelAndRecomputedDamageAndSpeed() {
        Item sword = bronzeSword();
        ItemStack stack = new ItemStack(sword);
        stack.m_41784_().m_128405_("EldetroSharpenLevel", 3);

        List<Component> lines = tooltipOf(stack);
        // At level 3 the name gains +3, a blank line follows it, damage goes from 7 to 9.1, the
        // 1.6 speed line stays, the red -1 speed line is gone and the armour line is kept.
        assertEquals(List.of("item.tfc.metal.sword.bronze +3", "", "When in Main Hand:", " 9.1 Attack Damage", " 1.6 Attack Speed",
                " +2 Armor"), texts(lines));
        assertEquals(TextColor.m_131270_(ChatFormatting.GOLD), lines.get(0).getSiblings().get(0).m_7383_().m_131135_());
        assertEquals(TextColor.m_131270_(ChatFormatting.DARK_GREEN), lines.get(3).m_7383_().m_131135_());
    }

    @Test
    void unsharpenedAndOtherItemsKeepTheirTooltip() {
        Item sword = bronzeSword();
        ItemStack levelZero = new ItemStack(sword);
        levelZero.m_41784_().m_128405_("EldetroSharpenLevel", 0);
        ItemStack bandage = new ItemStack(ModItems.BANDAGE.get());
        bandage.m_41784_().m_128405_("EldetroSharpenLevel", 3);
        for (ItemStack stack : List.of(new ItemStack(sword), levelZero, bandage)) {
            // The count stays at six for an untagged sword, a level 0 tag and a tag on the
            // bandage, so none of these is treated as sharpened.
            assertEquals(6, tooltipOf(stack).size());
        }
    }
}
