/*
 * Rewrites the tooltip of sharpened swords, axes and tridents on the Forge event bus. It reads the
 * sharpen level from the stack's EldetroSharpenLevel tag, recomputes attack damage and attack
 * speed, and appends a gold +level to the name. It then strips the stock main-hand attribute lines
 * and inserts its own. Damage comes from getBaseWeaponDamage and the grindstone's bonus factor,
 * while speed comes from the item's main-hand ADDITION modifiers. Stacks that are not weapons,
 * lack the tag or have a level of zero or less keep their tooltip untouched.
 */
package net.eldetro.bojarskythings.event;

import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import net.eldetro.bojarskythings.block.ModGrindstoneBlock;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bojarskythings", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEventBusEvents {

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.#");

    /**
     * Added to the item's own figures before display; e.g. an attack speed modifier of -2.4 shows
     * as 4.0 - 2.4 = 1.6.
     */
    private static final double BASE_PLAYER_ATTACK_SPEED = 4.0;
    private static final double BASE_HAND_DAMAGE = 1.0;

    /**
     * These colors are how the stock attribute lines are recognised for removal below.
     */
    private static final TextColor TOOLTIP_BLUE = TextColor.m_131270_(ChatFormatting.BLUE);
    private static final TextColor TOOLTIP_RED = TextColor.m_131270_(ChatFormatting.RED);
    private static final TextColor TOOLTIP_GRAY = TextColor.m_131270_(ChatFormatting.GRAY);
    private static final TextColor TOOLTIP_DARK_GREEN = TextColor.m_131270_(ChatFormatting.DARK_GREEN);

    @SubscribeEvent
    public static void addCustomTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        Item item = stack.m_41720_();

        if (!isWeapon(item)) {
            return;
        }

        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_("EldetroSharpenLevel")) {
            return;
        }

        int sharpenLevel = tag.m_128451_("EldetroSharpenLevel");
        if (sharpenLevel <= 0) {
            return;
        }

        double weaponBaseDamage = getBaseWeaponDamage(item);
        double bonusCalculationBase = weaponBaseDamage + BASE_HAND_DAMAGE;
        // The bonus scales with weapon damage plus hand damage. E.g. a base of 6 at level 2 gives
        // 7 * 2 * DAMAGE_BONUS_FACTOR, and the total shown is 7 plus that bonus.
        double bonusDamage = bonusCalculationBase * sharpenLevel * ModGrindstoneBlock.DAMAGE_BONUS_FACTOR;
        double totalDamage = weaponBaseDamage + BASE_HAND_DAMAGE + bonusDamage;

        double attackSpeedModifierValue = 0.0;


        Multimap<Attribute, AttributeModifier> defaultModifiers = item.m_7167_(EquipmentSlot.MAINHAND);
        Collection<AttributeModifier> speedModifiers = defaultModifiers.get(Attributes.f_22283_);

        for (AttributeModifier modifier : speedModifiers) {
            // Only ADDITION modifiers count, so modifiers using other operations on attack speed
            // never affect the displayed speed.
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                attackSpeedModifierValue += modifier.m_22218_();
            }
        }

        double actualAttackSpeed = BASE_PLAYER_ATTACK_SPEED + attackSpeedModifierValue;


        // The #.# pattern keeps at most one decimal and drops a trailing zero, so 1.6 stays 1.6
        // while 7.0 shows as 7.
        String formattedTotalDamage = DECIMAL_FORMAT.format(totalDamage);
        String formattedAttackSpeed = DECIMAL_FORMAT.format(actualAttackSpeed);


        // The attribute names as the tooltip shows them, in the game's language.
        String damageName = Component.m_237115_(Attributes.f_22281_.m_22087_()).getString().toLowerCase();
        String speedName = Component.m_237115_(Attributes.f_22283_.m_22087_()).getString().toLowerCase();

        List<Component> tooltip = event.getToolTip();
        ListIterator<Component> iterator = tooltip.listIterator();

        boolean nameModified = false;
        while (iterator.hasNext()) {
            Component component = iterator.next();

            // The first entry is taken as the item name. It gets the gold suffix once, e.g. " +3",
            // and is replaced in place through iterator.set, so the iteration carries on over the
            // same list.
            if (iterator.previousIndex() == 0 && !nameModified) {
                MutableComponent currentName = component instanceof MutableComponent ? (MutableComponent) component : component.m_6881_();
                Component suffixComponent = Component.m_237113_(" +" + sharpenLevel).m_130940_(ChatFormatting.GOLD);

                currentName.m_7220_(suffixComponent);
                iterator.set(currentName);

                nameModified = true;
            }

            // line and textColor come from the entry as it was before the suffix, so the name is
            // tested on its original text.
            String line = component.getString().toLowerCase();
            TextColor textColor = component.m_7383_().m_131135_();

            // The gray main-hand header is matched by its English or Russian text and dropped,
            // because a header from the item.modifiers.mainhand key is added again below.
            if (textColor != null && textColor.equals(TOOLTIP_GRAY) && (line.contains("when in main hand") || line.contains("в главной руке"))) {
                iterator.remove();
                continue;
            }

            // Blue, red or dark green lines naming attack damage or attack speed are dropped so
            // only the recomputed values remain.
            if ((line.contains(damageName) || line.contains(speedName)) &&
                 textColor != null && (textColor.equals(TOOLTIP_BLUE) || textColor.equals(TOOLTIP_RED) || textColor.equals(TOOLTIP_DARK_GREEN))) {
                 iterator.remove();
                 continue;
            }
        }

        // New lines go right after the name. If the list is empty after removal, they start at
        // index 0 instead.
        int insertIndex = 1;
        if (tooltip.isEmpty()) {
            insertIndex = 0;
        }


        // A blank separator follows the name only when a name was suffixed, and the size check
        // keeps the add within the list's bounds.
        if (nameModified && insertIndex <= tooltip.size()) {
            tooltip.add(insertIndex++, Component.m_237119_());
        }


        // Header, damage and speed are inserted in that order by advancing insertIndex. Both
        // values use the attribute.modifier.equals.0 key with the formatted number and the
        // attribute's name, in dark green.
        tooltip.add(insertIndex++, Component.m_237115_("item.modifiers.mainhand").m_130940_(ChatFormatting.GRAY));

        tooltip.add(insertIndex++, Component.m_237113_(" ").m_7220_(
                Component.m_237110_("attribute.modifier.equals.0", formattedTotalDamage, Component.m_237115_(Attributes.f_22281_.m_22087_())))
                .m_130940_(ChatFormatting.DARK_GREEN));

        tooltip.add(insertIndex++, Component.m_237113_(" ").m_7220_(
                Component.m_237110_("attribute.modifier.equals.0", formattedAttackSpeed, Component.m_237115_(Attributes.f_22283_.m_22087_())))
                .m_130940_(ChatFormatting.DARK_GREEN));
    }


    /**
     * Only these three item classes, and their subclasses, count as weapons; every other item
     * leaves the tooltip as it is.
     */
    private static boolean isWeapon(Item item) {
        return item instanceof SwordItem ||
               item instanceof AxeItem ||
               item instanceof TridentItem ;
    }

    private static double getBaseWeaponDamage(Item item) {
        if (item instanceof SwordItem sword) {
            return sword.m_43299_();
        } else if (item instanceof AxeItem axe) {
            return axe.m_41008_();
        } else if (item instanceof TridentItem) {
            // Tridents use a fixed 8.0 rather than a value read from the item. Any other item
            // falls through to 0.0, which the tooltip path never reaches because isWeapon filters
            // first.
            return 8.0;
        }
        return 0.0;
    }

}
