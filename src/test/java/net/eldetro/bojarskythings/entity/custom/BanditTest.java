/*
 * Checks the two bandit mobs in a small level set to night, at day time 18000. The tests cover
 * their registered size, attributes and goals, how spawning rolls equipment per slot, the archer's
 * bow and shot, where and when natural spawns may happen, and their sounds and loot table id.
 * Equipment depends on the level's random source, which the tests replace with fixed rolls
 * consumed in call order.
 */
package net.eldetro.bojarskythings.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BanditTest {
    private ServerLevel level;

    @BeforeEach
    void nightLevel() {
        TestGame.boot();
        level = new ServerLevel();
        level.setDayTime(18000);
    }

    /**
     * Returns the first goal at the given priority, and orElseThrow fails the test when none has
     * it.
     */
    private static Goal goal(List<WrappedGoal> goals, int priority) {
        return goals.stream().filter(g -> g.priority() == priority).findFirst().orElseThrow().goal();
    }

    @Test
    void aBanditGetsItsRegisteredAttributesAndConfiguredGoals() {
        EntityType<BanditEntity> type = ModEntities.BANDIT.get();
        assertEquals(MobCategory.MONSTER, type.getCategory());
        assertEquals(0.6F, type.getWidth());
        assertEquals(1.95F, type.getHeight());
        BanditEntity bandit = type.m_20615_(level);
        assertEquals(25.0F, bandit.m_21233_());
        assertEquals(1.0D, bandit.m_21051_(Attributes.f_22278_).m_22135_());

        // These goal values match the config defaults, such as the melee speed of 1.25 that the
        // config test reads from the file.
        assertEquals(1.25D, ((MeleeAttackGoal) goal(bandit.goalSelector().getAvailableGoals(), 1)).speedModifier);
        assertEquals(8.0F, ((LookAtPlayerGoal) goal(bandit.goalSelector().getAvailableGoals(), 2)).lookDistance);
        assertEquals(1.0D, ((WaterAvoidingRandomStrollGoal) goal(bandit.goalSelector().getAvailableGoals(), 3)).speedModifier);
        assertTrue(((HurtByTargetGoal) goal(bandit.targetSelector().getAvailableGoals(), 1)).alertsOthers());
        // There are exactly two target goals, and the one at priority 1 alerts others.
        assertEquals(2, bandit.targetSelector().getAvailableGoals().size());
        // A bandit made in a level built with true gets no goals at all.
        assertTrue(type.m_20615_(new Level(true)).goalSelector().getAvailableGoals().isEmpty());
    }

    @Test
    void spawningRollsEachSlotInOrderAndEquipsAtNight() throws Exception {
        Item sword = TestGame.copperSword();
        // Greaves with 100 durability give the legs slot an item to roll.
        TestGame.tfc("metal/greaves/copper", () -> new Item(new Item.Properties().m_41503_(100)));
        // mainhand: chance, index 0, durability; head: missed; chest: index 1 has no item;
        // legs: chance, index 0, durability; feet: missed.
        level.f_46441_ = TestGame.rolls(0.5, 0, 0.5, 0.9, 0.1, 1, 0.1, 0, 0.0, 0.99);
        BanditEntity bandit = ModEntities.BANDIT.get().m_20615_(level);
        // Health is lowered first to show that spawning restores it to the full 25.
        bandit.m_21153_(3.0F);
        bandit.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.NATURAL, null, null);

        assertEquals(25.0F, bandit.m_21223_());
        ItemStack weapon = bandit.m_6844_(EquipmentSlot.MAINHAND);
        assertSame(sword, weapon.m_41720_());
        // Durability roll 0.5 gives 170 damage out of the sword's 200, and the legs' roll of 0.0
        // gives 90 out of 100.
        assertEquals(170, weapon.m_41773_());
        // The weapon drops with a 0.1 chance, while the offhand torch has a drop chance of 0.
        assertEquals(0.1F, bandit.getEquipmentDropChance(EquipmentSlot.MAINHAND));
        assertTrue(bandit.m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertTrue(bandit.m_6844_(EquipmentSlot.CHEST).m_41619_());
        assertEquals(90, bandit.m_6844_(EquipmentSlot.LEGS).m_41773_());
        assertTrue(bandit.m_6844_(EquipmentSlot.FEET).m_41619_());
        assertEquals(ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("torch")), bandit.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
        assertEquals(0.0F, bandit.getEquipmentDropChance(EquipmentSlot.OFFHAND));

        // By day, with every slot missed, the offhand stays empty.
        level.setDayTime(6000);
        level.f_46441_ = TestGame.rolls(0.99, 0.99, 0.99, 0.99, 0.99);
        BanditEntity dayBandit = ModEntities.BANDIT.get().m_20615_(level);
        dayBandit.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.NATURAL, null, null);
        assertTrue(dayBandit.m_6844_(EquipmentSlot.OFFHAND).m_41619_());

        // Not only at night: the offhand item is given by day too.
        TestGame.withConfig(Map.of("mobs.bandit.equipment.offhand.conditions.level.isNight", false), () -> {
            level.f_46441_ = TestGame.rolls(0.99, 0.99, 0.99, 0.99, 0.99);
            BanditEntity anyTimeBandit = ModEntities.BANDIT.get().m_20615_(level);
            anyTimeBandit.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.NATURAL, null, null);
            assertEquals(bandit.m_6844_(EquipmentSlot.OFFHAND).m_41720_(), anyTimeBandit.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
        });
    }

    @Test
    void theArcherSpawnsWithABowAndShootsAtItsTarget() {
        // Every roll misses, yet the bow is present, so the archer's bow does not depend on these
        // rolls.
        level.f_46441_ = TestGame.rolls(0.99, 0.99, 0.99, 0.99);
        BanditArcherEntity archer = ModEntities.BANDIT_ARCHER.get().m_20615_(level);
        archer.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.NATURAL, null, null);
        assertSame(Items.f_42411_, archer.m_21205_().m_41720_());
        assertEquals(0.05F, archer.getEquipmentDropChance(EquipmentSlot.MAINHAND));
        assertEquals(20.0F, archer.m_21223_());
        RangedBowAttackGoal<?> bow = (RangedBowAttackGoal<?>) goal(archer.goalSelector().getAvailableGoals(), 1);
        assertEquals(20, bow.attackIntervalMin);
        assertEquals(15.0F, bow.attackRadius);

        level.setDifficulty(Difficulty.HARD);
        Player target = new Player(level);
        target.setPos(12, 0, 16);
        // The arrow aims at the target's x and z of 12 and 16.
        archer.m_6504_(target, 1.0F);
        AbstractArrow arrow = assertInstanceOf(AbstractArrow.class, level.getEntities().get(0));
        assertEquals(12.0D, arrow.shotX);
        assertEquals(16.0D, arrow.shotZ);
        // The target lies 20 away horizontally, from sides 12 and 16, so 20 × 0.2 is added to 0.6
        // minus the archer's 1.95 × 0.85 − 0.1.
        assertEquals(0.6D - (1.95F * 0.85D - 0.1D) + 20.0D * 0.2F, arrow.shotY, 1e-6);
        // On HARD the inaccuracy is 2.0.
        assertEquals(2.0F, arrow.inaccuracy);
        assertTrue(level.sounds.contains(SoundEvents.f_12382_));
    }

    @Test
    void bothMobsSpawnOnlyAtNightOnSomethingToStandOn() {
        BlockPos pos = new BlockPos(0, 5, 0);
        for (EntityType<? extends Mob> type : List.of(ModEntities.BANDIT.get(), ModEntities.BANDIT_ARCHER.get())) {
            // With nothing below the spawn position the check fails; a grindstone below makes it
            // pass at night, and daytime fails it again.
            assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
            TestGame.placeGrindstone(level, pos.m_7495_());
            assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
            level.setDayTime(6000);
            assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
            level.setDayTime(18000);
            // Time and block are reset so the next mob type starts from the same state.
            level.m_46961_(pos.m_7495_(), false);
        }
    }

    @Test
    void soundsAndLootTable() {
        BanditEntity bandit = ModEntities.BANDIT.get().m_20615_(level);
        BanditArcherEntity archer = ModEntities.BANDIT_ARCHER.get().m_20615_(level);
        assertSame(SoundEvents.f_12307_, bandit.m_7515_());
        assertSame(SoundEvents.f_12307_, archer.m_7515_());
        assertSame(SoundEvents.f_12310_, bandit.m_7975_(null));
        assertSame(SoundEvents.f_12309_, archer.m_5592_());
        bandit.m_7355_(new BlockPos(0, 0, 0), null);
        archer.m_7355_(new BlockPos(0, 0, 0), null);
        // Each mob's step sound is recorded in the level in call order, bandit first.
        assertEquals(List.of(SoundEvents.f_12614_, SoundEvents.f_12383_), level.sounds);

        assertEquals("bojarskythings:entities/bandit", bandit.m_7582_().toString());
        // Besides the id, the loot table file must exist on the test classpath.
        assertNotNull(getClass().getResource("/data/bojarskythings/loot_tables/entities/bandit.json"));
    }
}
