// Stand-in for Minecraft's LivingEntity: attributes, health, effects, equipment and item use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.m_22297_(type).values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        if (health > 0.0F) m_21153_(health + amount);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        // Replaces any current effect and always returns true; Minecraft merges with an existing
        // effect and may refuse it.
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        // Only records the stack; no use duration is set and nothing here clears it.
        if (!stack.m_41619_() && useItem.m_41619_()) useItem = stack;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public ItemStack m_6298_(ItemStack weapon) {
        return ItemStack.f_41583_;
    }

    /**
     * Returns null; Minecraft gives the generic hurt sound.
     */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    /**
     * Returns null; Minecraft gives the generic death sound.
     */
    protected SoundEvent m_5592_() {
        return null;
    }
}
