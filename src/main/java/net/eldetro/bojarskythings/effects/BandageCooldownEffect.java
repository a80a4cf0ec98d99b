/*
 * A neutral mob effect that only sets a fixed tint colour and adds no behaviour.
 */
package net.eldetro.bojarskythings.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BandageCooldownEffect extends MobEffect {
    public BandageCooldownEffect() {
        super(MobEffectCategory.NEUTRAL, 0x98D982);
    }
}
