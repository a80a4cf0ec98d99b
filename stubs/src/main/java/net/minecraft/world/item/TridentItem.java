// Stand-in for Minecraft's TridentItem: damage 8, speed -2.9.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Keeps only the attributes; the game's trident can also be charged and thrown.
 */
public class TridentItem extends Item {
    public TridentItem(Properties properties) {
        super(properties);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return SwordItem.weaponModifiers(slot, 8.0D, -2.9D);
    }
}
