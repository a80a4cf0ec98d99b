/*
 * Tests the bandage item with a stub server level and player: when a use may start, what finishing
 * one does, and the fixed values of the item and its cooldown effect. Before each test the game is
 * booted and a new player holds three bandages in the main hand.
 */
package net.eldetro.bojarskythings.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.effects.ModEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BandageTest {
    private ServerLevel level;
    private ServerPlayer player;
    private Item bandage;
    private ItemStack stack;

    @BeforeEach
    void holdBandages() {
        TestGame.boot();
        level = new ServerLevel();
        player = new ServerPlayer(level);
        bandage = ModItems.BANDAGE.get();
        stack = new ItemStack(bandage, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    @Test
    void useStartsOnlyWhenHurtAndNotCoolingDown() {
        // Before any health change, use must PASS and leave the EMPTY stack as the item in use.
        assertEquals(InteractionResult.PASS, bandage.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        assertSame(ItemStack.f_41583_, player.m_21211_());

        player.m_21153_(10.0F);
        player.m_7292_(new MobEffectInstance(ModEffects.BANDAGE_COOLDOWN.get(), 600, 0));
        assertEquals(InteractionResult.PASS, bandage.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());

        // A second player is needed because the first now has the cooldown effect; given 10.0F
        // through m_21153_ and no cooldown, use succeeds and the held stack becomes the item in
        // use.
        ServerPlayer hurt = new ServerPlayer(level);
        hurt.m_21008_(InteractionHand.MAIN_HAND, stack);
        hurt.m_21153_(10.0F);
        assertEquals(InteractionResult.SUCCESS, bandage.m_7203_(level, hurt, InteractionHand.MAIN_HAND).m_19089_());
        assertSame(stack, hurt.m_21211_());
    }

    @Test
    void finishingHealsAHurtPlayerAndAlwaysSpendsOneBandage() {
        player.m_21153_(10.0F);
        bandage.m_5922_(stack, level, player);
        // 13.0F is the 10.0F set above plus 3.
        assertEquals(13.0F, player.m_21223_());
        MobEffectInstance regeneration = player.m_21124_(MobEffects.f_19605_);
        // This effect gets 160 and amplifier 1, and the cooldown gets 600, the same value the use
        // test applies by hand.
        assertEquals(160, regeneration.m_19557_());
        assertEquals(1, regeneration.m_19564_());
        assertEquals(600, player.m_21124_(ModEffects.BANDAGE_COOLDOWN.get()).m_19557_());
        assertEquals(1, level.sounds.stream().filter(SoundEvents.f_12639_::equals).count());
        // One sound plays and one bandage is spent: 3 becomes 2.
        assertEquals(2, stack.m_41613_());

        ServerPlayer healthy = new ServerPlayer(level);
        // On a player whose health was never changed no effect is added, yet a bandage is still
        // spent: 2 becomes 1.
        bandage.m_5922_(stack, level, healthy);
        assertNull(healthy.m_21124_(MobEffects.f_19605_));
        assertEquals(1, stack.m_41613_());
    }

    @Test
    void bandageAndCooldownRules() {
        assertEquals(4, stack.m_41741_());
        assertEquals(40, bandage.m_8105_(stack));
        assertEquals(UseAnim.BOW, bandage.m_6164_(stack));
        assertEquals(MobEffectCategory.NEUTRAL, ModEffects.BANDAGE_COOLDOWN.get().m_19483_());
        assertEquals(0x98D982, ModEffects.BANDAGE_COOLDOWN.get().m_19484_());
    }
}
