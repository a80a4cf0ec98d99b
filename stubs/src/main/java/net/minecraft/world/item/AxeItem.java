// Stand-in for Minecraft's AxeItem, made like the stand-in's SwordItem.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Takes the damage as given, with no tier or mining behaviour as the game's axe has.
 */
public class AxeItem extends Item {
    private final float attackDamage;
    private final float attackSpeed;

    public AxeItem(float attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    public float m_41008_() {
        return attackDamage;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return SwordItem.weaponModifiers(slot, attackDamage, attackSpeed);
    }
}
