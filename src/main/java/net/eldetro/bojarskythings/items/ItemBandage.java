/*
 * Makes a bandage item that is held in use and, when use completes, applies effects and starts a
 * cooldown. m_7203_ only starts use, via m_6672_, when the value from m_21223_ is below m_21233_
 * and no BANDAGE_COOLDOWN effect is present; otherwise it passes without starting. m_5922_ then,
 * for a Player still below that limit, calls m_5634_ with 3.0, adds two effect instances and plays
 * a sound. The BANDAGE_COOLDOWN instance it adds is what m_7203_ looks for, so later uses are
 * refused while it lasts.
 */
package net.eldetro.bojarskythings.items;

import javax.annotation.Nonnull;

import net.eldetro.bojarskythings.effects.ModEffects;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ItemBandage extends Item {
    /**
     * Duration of the BANDAGE_COOLDOWN instance added in m_5922_; at 20 ticks per second, 600
     * ticks is 30 seconds.
     */
    private static final int COOLDOWN_TICKS = 600;

    public ItemBandage() {
        super(new Item.Properties());
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        // Fixed at 4 for every stack, whatever the Item.Properties passed in the constructor say.
        return 4;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (player.m_21223_() >= player.m_21233_()) {
            return new InteractionResultHolder<>(InteractionResult.PASS, itemstack);
        } else if (player.m_21023_(ModEffects.BANDAGE_COOLDOWN.get())) {
            return new InteractionResultHolder<>(InteractionResult.PASS, itemstack);
        } else {
            player.m_6672_(hand);
            return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
        }
    }

    @Nonnull
    @Override
    public ItemStack m_5922_(@Nonnull ItemStack stack, @Nonnull Level world, @Nonnull LivingEntity entityLiving) {
        // The limit is checked again at completion because it may have changed while the item was
        // in use.
        if (entityLiving instanceof Player player && player.m_21223_() < player.m_21233_()) {
            player.m_5634_(3.0F);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 1));
            player.m_7292_(new MobEffectInstance(ModEffects.BANDAGE_COOLDOWN.get(), COOLDOWN_TICKS, 0));
            player.m_5496_(SoundEvents.f_12639_, 1.0F, 1.0F);
        }
        // Outside the Player check, so a non-Player user, or a player who reached the limit
        // mid-use, still loses one bandage.
        stack.m_41774_(1);
        return stack;
    }
}
