// Stand-in for Minecraft's SwordItem. The constructor takes the damage and speed directly (the
// game works them out from a tier); tests make other mods' swords with it.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Extends Item directly, so it lacks the game's tier and the sword's own behaviour, such as mining
 * cobwebs and losing durability on hits.
 */
public class SwordItem extends Item {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(float attackDamage, float attackSpeed, Properties properties) {
        super(properties);
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
    }

    public float m_43299_() {
        return attackDamage;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return weaponModifiers(slot, attackDamage, attackSpeed);
    }

    static Multimap<Attribute, AttributeModifier> weaponModifiers(EquipmentSlot slot, double damage, double speed) {
        if (slot != EquipmentSlot.MAINHAND) return ImmutableMultimap.of();
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
    }
}
