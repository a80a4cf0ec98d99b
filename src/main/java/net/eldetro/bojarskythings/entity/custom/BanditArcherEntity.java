/*
 * Defines a hostile humanoid archer that shoots arrows at players and at whatever hurt it.
 * createAttributes supplies base attributes; at spawn, m_6518_ overwrites most of them from
 * MobConfig on the server, refills health, rolls each armour slot on its own from configured item
 * lists with random wear and drop chances, and always gives it a bow. setDamagedEquipment resolves
 * config ids through the item registry and hands wear to setLowDurability. m_6504_ builds and aims
 * each arrow, and checkBanditArcherSpawnRules decides whether a spawn is allowed.
 */
package net.eldetro.bojarskythings.entity.custom;

import java.util.List;

import net.eldetro.bojarskythings.config.MobConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class BanditArcherEntity extends Monster implements RangedAttackMob {

    /**
     * Constructor for the BanditArcherEntity.
     *
     * @param entityType The entity type.
     * @param level The level in which this entity exists (either client or server level).
     */
    public BanditArcherEntity(EntityType<? extends BanditArcherEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Defines the entity's AI goals. These goals determine what the entity will do.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();

        // Lower numbers take precedence in goal selectors, so staying afloat outranks shooting,
        // and shooting outranks looking at players or wandering.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The shot interval and the attack range are read from config each time goals are
        // registered, so both can be tuned without touching this class.
        this.f_21345_.m_25352_(1,
                new RangedBowAttackGoal(this,
                        1.0D,
                        MobConfig.SERVER.banditArcher.GOAL_RANGED_ATTACK_INTERVAL.get(),
                        MobConfig.SERVER.banditArcher.GOAL_RANGED_ATTACK_RANGE.get().floatValue()));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));

        // Target goals go in the second selector: retaliating against an attacker at priority 1
        // wins over the default pick of the nearest player at priority 2.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    /**
     * Creates the default attributes for the Bandit Archer entity.
     */
    public static AttributeSupplier.Builder createAttributes() {
        // f_22281_ (3.0) is the only value here that applyConfigurableAttributes does not
        // overwrite, so it is the one attribute that stays fixed in code.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22277_, 30.0D)
                .m_22268_(Attributes.f_22284_, 2.0D)
                .m_22268_(Attributes.f_22278_, 0.0D);
    }

    /**
     * Applies values from the configuration file to the entity's attributes (server side only)
     * and refills health to the new maximum.
     */
    private void applyConfigurableAttributes() {
        // The values are applied only from the spawn hook below, so an archer already in the world
        // does not pick up later config edits through this class.
        if (!this.m_9236_().f_46443_) {
            this.m_21051_(Attributes.f_22276_).m_22100_(MobConfig.SERVER.banditArcher.MAX_HEALTH.get());
            this.m_21051_(Attributes.f_22279_).m_22100_(MobConfig.SERVER.banditArcher.MOVEMENT_SPEED.get());
            this.m_21051_(Attributes.f_22277_).m_22100_(MobConfig.SERVER.banditArcher.FOLLOW_RANGE.get());
            this.m_21051_(Attributes.f_22284_).m_22100_(MobConfig.SERVER.banditArcher.ARMOR_VALUE.get());
            this.m_21051_(Attributes.f_22278_).m_22100_(MobConfig.SERVER.banditArcher.KNOCKBACK_RESISTANCE.get());

            // Health must be refilled after max health changes, or the mob keeps its old health:
            // with a configured maximum of 40, it would spawn at 20 of 40.
            this.m_21153_(this.m_21233_());
        }
    }

    /**
     * This method is called when the mob is spawned. We use it to apply random equipment.
     */
    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnReason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The parent's spawn setup runs first; its result is kept and returned at the end, so
        // group data passes through unchanged.
        spawnData = super.m_6518_(levelAccessor, difficultyInstance, spawnReason, spawnData, dataTag);

        // Apply the configured attributes when the entity is truly spawned in the world.
        applyConfigurableAttributes();

        // Apply random equipment
        RandomSource random = levelAccessor.m_213780_();

        // --- Helmet (Head Slot) ---
        List<? extends String> headItems = MobConfig.SERVER.banditArcher.EQUIP_HEAD_ITEMS.get();
        // The empty-list test runs first, so no random draw is used and no index error happens for
        // an empty list. With a chance of 0.25, the helmet is worn only when the draw falls below
        // 0.25.
        if (!headItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.banditArcher.EQUIP_HEAD_CHANCE.get().floatValue()) {
            // Entries are picked uniformly by index, so listing an id twice doubles its odds.
            String helmetId = headItems.get(random.m_188503_(headItems.size()));
            // The min and max bounds are fractions of durability left, not damage taken. The drop
            // chance applies only to this slot.
            setDamagedEquipment(random, EquipmentSlot.HEAD, helmetId,
                    MobConfig.SERVER.banditArcher.EQUIP_HEAD_DAMAGE_MIN.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_HEAD_DAMAGE_MAX.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_HEAD_DROP_CHANCE.get().floatValue());
        }

        // --- Chestplate (Chest Slot) ---
        List<? extends String> chestItems = MobConfig.SERVER.banditArcher.EQUIP_CHEST_ITEMS.get();
        // Same pattern as the helmet, with the chest config keys. Each slot rolls on its own, so
        // an archer can end up with any mix of armour pieces.
        if (!chestItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.banditArcher.EQUIP_CHEST_CHANCE.get().floatValue()) {
            String chestplateId = chestItems.get(random.m_188503_(chestItems.size()));
            setDamagedEquipment(random, EquipmentSlot.CHEST, chestplateId,
                    MobConfig.SERVER.banditArcher.EQUIP_CHEST_DAMAGE_MIN.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_CHEST_DAMAGE_MAX.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_CHEST_DROP_CHANCE.get().floatValue());
        }

        // --- Leggings (Legs Slot) ---
        List<? extends String> legsItems = MobConfig.SERVER.banditArcher.EQUIP_LEGS_ITEMS.get();
        // Leggings follow the same roll, pick and wear steps, using their own chance, bounds and
        // drop chance.
        if (!legsItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.banditArcher.EQUIP_LEGS_CHANCE.get().floatValue()) {
            String leggingsId = legsItems.get(random.m_188503_(legsItems.size()));
            setDamagedEquipment(random, EquipmentSlot.LEGS, leggingsId,
                    MobConfig.SERVER.banditArcher.EQUIP_LEGS_DAMAGE_MIN.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_LEGS_DAMAGE_MAX.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_LEGS_DROP_CHANCE.get().floatValue());
        }

        // --- Boots (Feet Slot) ---
        List<? extends String> feetItems = MobConfig.SERVER.banditArcher.EQUIP_FEET_ITEMS.get();
        // Boots are the last armour roll. All four slots draw from the same random source, one
        // after another.
        if (!feetItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.banditArcher.EQUIP_FEET_CHANCE.get().floatValue()) {
            String bootsId = feetItems.get(random.m_188503_(feetItems.size()));
            setDamagedEquipment(random, EquipmentSlot.FEET, bootsId,
                    MobConfig.SERVER.banditArcher.EQUIP_FEET_DAMAGE_MIN.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_FEET_DAMAGE_MAX.get().floatValue(),
                    MobConfig.SERVER.banditArcher.EQUIP_FEET_DROP_CHANCE.get().floatValue());
        }

        // Set the Bow in the main hand
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
        // The bow's drop chance is fixed in code, unlike the configurable armour drop chances.
        this.m_21409_(EquipmentSlot.MAINHAND, 0.05F); // 5% chance to drop the Bow

        return spawnData;
    }

    /**
     * Helper method to set an item in a given equipment slot, apply damage, and set drop chance.
     */
    private void setDamagedEquipment(RandomSource random, EquipmentSlot slot, String itemId, float minDurabilityPercent, float maxDurabilityPercent, float dropChance) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));

        // A null result and the f_41852_ item are both skipped. In either case the slot is left as
        // it was and its drop chance is not changed.
        if (item != null && item != Items.f_41852_) {
            ItemStack itemStack = new ItemStack(item);
            // Wear is applied before equipping, so the stack placed in the slot is already worn.
            setLowDurability(random, itemStack, minDurabilityPercent, maxDurabilityPercent);

            this.m_8061_(slot, itemStack);
            this.m_21409_(slot, dropChance);
        }
    }

    /**
     * Sets the durability of an ItemStack within a specified percentage range.
     * If both bounds are equal and at or above 100%, the item keeps full durability.
     */
    private void setLowDurability(RandomSource random, ItemStack itemStack, float minDurabilityPercent, float maxDurabilityPercent) {
        // Items that fail the m_41763_ check keep their stack unchanged, whatever bounds are
        // configured.
        if (!itemStack.m_41763_()) {
            return;
        }

        int maxDamage = itemStack.m_41776_();
        if (maxDamage > 0) {
            // Ensure min/max are in correct order
            float actualMin = Math.min(minDurabilityPercent, maxDurabilityPercent);
            // A misordered config is swapped instead of rejected: min 0.8 and max 0.3 become the
            // range 0.3 to 0.8.
            float actualMax = Math.max(minDurabilityPercent, maxDurabilityPercent);

            // If min and max are the same, widen the range slightly (capped at 100%);
            // at 100% or above, leave the item untouched
            if (actualMin == actualMax && actualMax < 1.0F) {
                // Equal bounds get a small window, so there is still a little variation: 0.5 and
                // 0.5 become 0.5 to 0.51.
                actualMax = Math.min(1.0F, actualMin + 0.01F);
            } else if (actualMin == actualMax && actualMax >= 1.0F) {
                // Equal bounds at or above 1.0 mean full durability, so the stack keeps zero
                // damage.
                return;
            }

            // Interpolates between the bounds using the draw: with bounds 0.3 and 0.8 and a draw
            // of 0.5, the result is 0.55.
            float durabilityPercent = actualMin + (random.m_188501_() * (actualMax - actualMin));
            // Truncates toward zero and keeps at least one point left. With maxDamage 165 and 0.4,
            // 66 points remain, giving damage 99. A fraction of 0 still leaves 1 point, giving
            // damage 164.
            int remainingDurability = Math.max(1, (int) (maxDamage * durabilityPercent));

            itemStack.m_41721_(maxDamage - remainingDurability);

            // Keeps the stack at least one point away from its full damage value.
            if (itemStack.m_41773_() >= maxDamage) {
                itemStack.m_41721_(maxDamage - 1);
            }
            // The damage goes negative when the upper bound is above 1.0. For example, a draw of
            // 1.2 on maxDamage 100 leaves 120 points, giving damage -20, which is reset to 0 here.
            if (itemStack.m_41773_() < 0) {
                itemStack.m_41721_(0);
            }
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12307_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12310_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        // Every step plays the same event at volume 0.15 and normal pitch, whatever block is under
        // the mob.
        this.m_5496_(SoundEvents.f_12383_, 0.15F, 1.0F);
    }

    /**
     * This is the RangedAttackMob callback. distanceFactor is passed straight into arrow creation.
     */
    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        ItemStack bow = this.m_21205_(); // Get the bow from the main hand
        ItemStack ammo = this.m_6298_(bow); // Get the ammo matching the held weapon
        // If there's no ammo, default to a basic arrow
        AbstractArrow arrowEntity = ProjectileUtil.m_37300_(this, ammo.m_41619_() ? new ItemStack(Items.f_42412_) : ammo, distanceFactor);

        double dx = target.m_20185_() - this.m_20185_();
        // The aim point is one third of the target's height, measured from the arrow's own
        // starting height.
        double dy = target.m_20227_(0.3333333333333333D) - arrowEntity.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
        // The upward offset is 0.2 per block of horizontal distance, so a target 20 blocks away
        // gets 4 extra units of lift. Spread drops by 4 per step of difficulty id: id 1 gives 10,
        // id 3 gives 2.
        arrowEntity.m_6686_(dx, dy + horizontalDistance * 0.2F, dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);

        // Pitch is 1 divided by a value between 0.8 and 1.2, so it ranges from about 0.83 to 1.25.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F)); // Play a shooting sound

        // The arrow is added to the level only after its velocity is set, so it enters the world
        // already aimed.
        this.m_9236_().m_7967_(arrowEntity);
    }

    public static boolean checkBanditArcherSpawnRules(EntityType<BanditArcherEntity> entityType,
                                                      ServerLevelAccessor levelAccessor,
                                                      MobSpawnType spawnReason,
                                                      BlockPos pos,
                                                      RandomSource random) {
        // If the m_46462_ check on the underlying level fails, the spawn is refused without
        // consulting the generic rule.
        if (!levelAccessor.m_6018_().m_46462_()) {
            return false;
        }

        // Otherwise the generic Mob spawn rule decides, with the same arguments passed through.
        return Mob.m_217057_(entityType, levelAccessor, spawnReason, pos, random);
    }
}
