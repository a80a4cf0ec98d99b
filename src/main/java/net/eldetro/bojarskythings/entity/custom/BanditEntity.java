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
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class BanditEntity extends Monster {

	public BanditEntity(EntityType<? extends Monster> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Uses the loot table from the JSON file.
	 */
	@Override
	protected ResourceLocation m_7582_() {
		return new ResourceLocation("bojarskythings", "entities/bandit");
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The five movement and look goals share f_21345_ under priorities 0 to 4; the two
		// targeting goals go to f_21346_ under their own priorities 1 and 2.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, MobConfig.SERVER.bandit.GOAL_MELEE_ATTACK_SPEED_MODIFIER.get(), false));
		this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, MobConfig.SERVER.bandit.GOAL_LOOK_AT_PLAYER_DISTANCE.get().floatValue()));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, MobConfig.SERVER.bandit.GOAL_WATER_AVOIDING_STROLL_SPEED_MODIFIER.get()));
		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
		// The true argument is passed for players as the only nearest-target class; no other mob
		// types are targeted by this goal.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// These literals are only starting values; applyConfigurableAttributes replaces all six
		// with config values when a bandit is spawned through m_6518_.
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 25.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 5.0D).m_22268_(Attributes.f_22277_, 15.0D)
				.m_22268_(Attributes.f_22284_, 4.0D).m_22268_(Attributes.f_22278_, 1.0D);
	}

	private void applyConfigurableAttributes() {
		if (!this.m_9236_().f_46443_) {
			this.m_21051_(Attributes.f_22276_).m_22100_(MobConfig.SERVER.bandit.MAX_HEALTH.get());
			this.m_21051_(Attributes.f_22279_).m_22100_(MobConfig.SERVER.bandit.MOVEMENT_SPEED.get());
			this.m_21051_(Attributes.f_22281_).m_22100_(MobConfig.SERVER.bandit.ATTACK_DAMAGE.get());
			this.m_21051_(Attributes.f_22277_).m_22100_(MobConfig.SERVER.bandit.FOLLOW_RANGE.get());
			this.m_21051_(Attributes.f_22284_).m_22100_(MobConfig.SERVER.bandit.ARMOR_VALUE.get());
			this.m_21051_(Attributes.f_22278_).m_22100_(MobConfig.SERVER.bandit.KNOCKBACK_RESISTANCE.get());
			// Comes after the six attribute writes so it reads the configured values rather than
			// the defaults.
			this.m_21153_(this.m_21233_());
		}
	}

	@Override
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
		spawnData = super.m_6518_(levelAccessor, difficulty, reason, spawnData, dataTag);
		// Runs after super so the configured values are written over the literal defaults from
		// createAttributes on every spawn.
		applyConfigurableAttributes();

		RandomSource random = levelAccessor.m_213780_();
		List<? extends String> mainhandItems = MobConfig.SERVER.bandit.EQUIP_MAINHAND_ITEMS.get();
		// Each slot rolls on its own, in the fixed order mainhand, head, chest, legs, feet. An
		// empty list skips both the chance draw and the pick, so adding or reordering slots shifts
		// every later draw from the same source.
		if (!mainhandItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.bandit.EQUIP_MAINHAND_CHANCE.get().floatValue()) {
			// The pick is uniform over the list, so listing an id twice doubles its weight.
			String weaponId = mainhandItems.get(random.m_188503_(mainhandItems.size()));
			setDamagedEquipment(random, EquipmentSlot.MAINHAND, weaponId, MobConfig.SERVER.bandit.EQUIP_MAINHAND_DAMAGE_MIN.get().floatValue(),
					MobConfig.SERVER.bandit.EQUIP_MAINHAND_DAMAGE_MAX.get().floatValue(), MobConfig.SERVER.bandit.EQUIP_MAINHAND_DROP_CHANCE.get().floatValue());
		}

		List<? extends String> headItems = MobConfig.SERVER.bandit.EQUIP_HEAD_ITEMS.get();
		if (!headItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.bandit.EQUIP_HEAD_CHANCE.get().floatValue()) {
			String helmetId = headItems.get(random.m_188503_(headItems.size()));
			setDamagedEquipment(random, EquipmentSlot.HEAD, helmetId, MobConfig.SERVER.bandit.EQUIP_HEAD_DAMAGE_MIN.get().floatValue(),
					MobConfig.SERVER.bandit.EQUIP_HEAD_DAMAGE_MAX.get().floatValue(), MobConfig.SERVER.bandit.EQUIP_HEAD_DROP_CHANCE.get().floatValue());
		}

		List<? extends String> chestItems = MobConfig.SERVER.bandit.EQUIP_CHEST_ITEMS.get();
		if (!chestItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.bandit.EQUIP_CHEST_CHANCE.get().floatValue()) {
			String chestplateId = chestItems.get(random.m_188503_(chestItems.size()));
			setDamagedEquipment(random, EquipmentSlot.CHEST, chestplateId, MobConfig.SERVER.bandit.EQUIP_CHEST_DAMAGE_MIN.get().floatValue(),
					MobConfig.SERVER.bandit.EQUIP_CHEST_DAMAGE_MAX.get().floatValue(), MobConfig.SERVER.bandit.EQUIP_CHEST_DROP_CHANCE.get().floatValue());
		}

		List<? extends String> legsItems = MobConfig.SERVER.bandit.EQUIP_LEGS_ITEMS.get();
		if (!legsItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.bandit.EQUIP_LEGS_CHANCE.get().floatValue()) {
			String leggingsId = legsItems.get(random.m_188503_(legsItems.size()));
			setDamagedEquipment(random, EquipmentSlot.LEGS, leggingsId, MobConfig.SERVER.bandit.EQUIP_LEGS_DAMAGE_MIN.get().floatValue(),
					MobConfig.SERVER.bandit.EQUIP_LEGS_DAMAGE_MAX.get().floatValue(), MobConfig.SERVER.bandit.EQUIP_LEGS_DROP_CHANCE.get().floatValue());
		}

		List<? extends String> feetItems = MobConfig.SERVER.bandit.EQUIP_FEET_ITEMS.get();
		if (!feetItems.isEmpty() && random.m_188501_() < MobConfig.SERVER.bandit.EQUIP_FEET_CHANCE.get().floatValue()) {
			String bootsId = feetItems.get(random.m_188503_(feetItems.size()));
			setDamagedEquipment(random, EquipmentSlot.FEET, bootsId, MobConfig.SERVER.bandit.EQUIP_FEET_DAMAGE_MIN.get().floatValue(),
					MobConfig.SERVER.bandit.EQUIP_FEET_DAMAGE_MAX.get().floatValue(), MobConfig.SERVER.bandit.EQUIP_FEET_DROP_CHANCE.get().floatValue());
		}

		// The offhand item is fixed by config, not drawn from a list. It gets no durability change
		// and uses no random draws.
		if (!MobConfig.SERVER.bandit.EQUIP_OFFHAND_CONDITION_IS_NIGHT.get() || this.m_9236_().m_46462_()) {
			String offhandItemId = MobConfig.SERVER.bandit.EQUIP_OFFHAND_ITEM.get();
			Item offhandItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(offhandItemId));
			if (offhandItem != null && offhandItem != Items.f_41852_) {
				ItemStack offhandStack = new ItemStack(offhandItem);
				this.m_8061_(EquipmentSlot.OFFHAND, offhandStack);
				this.m_21409_(EquipmentSlot.OFFHAND, MobConfig.SERVER.bandit.EQUIP_OFFHAND_DROP_CHANCE.get().floatValue());
			}
		}

		return spawnData;
	}

	/**
	 * Sets an equipment item in the specified slot, applies a random durability damage, and sets the drop chance.
	 *
	 * @param random             The random source.
	 * @param slot               The equipment slot to set the item in.
	 * @param itemId             The registry ID of the item to equip.
	 * @param minDurabilityPercent The minimum durability percentage of the item.
	 * @param maxDurabilityPercent The maximum durability percentage of the item.
	 * @param dropChance         The chance for the item to drop when the mob dies.
	 */
	private void setDamagedEquipment(RandomSource random, EquipmentSlot slot, String itemId, float minDurabilityPercent, float maxDurabilityPercent, float dropChance) {
		// Ids with no registered item, or that map to Items.f_41852_, leave the slot as it was and
		// do not consume any further random draws. A malformed id throws from the ResourceLocation
		// constructor instead of being skipped.
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
		if (item == null || item == Items.f_41852_) {
			return;
		}

		ItemStack itemStack = new ItemStack(item);
		setLowDurability(random, itemStack, minDurabilityPercent, maxDurabilityPercent);
		this.m_8061_(slot, itemStack);
		this.m_21409_(slot, dropChance);
	}

	/**
	 * Sets a random durability on the given stack based on the configured min/max percentages.
	 *
	 * @param random               The random source.
	 * @param itemStack            The ItemStack to apply damage to.
	 * @param minDurabilityPercent The minimum durability percentage (from config).
	 * @param maxDurabilityPercent The maximum durability percentage (from config).
	 */
	private void setLowDurability(RandomSource random, ItemStack itemStack, float minDurabilityPercent, float maxDurabilityPercent) {
		// Stacks for which m_41763_ is false keep their state as created, and the min and max
		// arguments are ignored.
		if (!itemStack.m_41763_()) {
			return;
		}
		int maxDamage = itemStack.m_41776_();
		// Don't damage items with 0 durability
		if (maxDamage > 0) {
			// Set random durability within the configured min/max range
			// Ensure min is not greater than max, just in case config is wrong
			float actualMin = Math.min(minDurabilityPercent, maxDurabilityPercent);
			// Equal bounds below 1.0 become a range 0.01 wide, for example 0.5 to 0.51. Equal
			// bounds at or above 1.0 leave the stack as created.
			float actualMax = Math.max(minDurabilityPercent, maxDurabilityPercent);
			// Ensure there's a valid range, even if it's small
			if (actualMin == actualMax && actualMax < 1.0f) {
				// If min == max but less than 1.0, add a small increment so the range isn't empty
				actualMax = Math.min(1.0f, actualMin + 0.01f); // Ensure max doesn't exceed 1.0
			} else if (actualMin == actualMax && actualMax >= 1.0f) {
				// If min == max and >= 1.0, effectively undamaged, do nothing
				return;
			}
			// Picks a durability fraction uniformly in the clamped range; with min 0.2, max 0.6
			// and a draw of 0.5 this gives 0.2 + 0.5 * 0.4 = 0.4.
			float durabilityPercent = actualMin + random.m_188501_() * (actualMax - actualMin);
			// The cast truncates toward zero. With maxDamage 250 and 0.4, 100 points remain and
			// damage becomes 150. With 0.003, 0.75 truncates to 0, is raised to 1, and damage
			// becomes 249. A negative fraction also ends at 1.
			int remainingDurability = Math.max(1, (int) (maxDamage * durabilityPercent)); // Ensure at least 1 durability remains
			// A fraction above 1.0 from config makes remaining exceed maxDamage and the damage
			// negative; the check below resets that to 0.
			itemStack.m_41721_(maxDamage - remainingDurability);
			// Ensure the damage value is not equal to maxDamage which would break the item
			if (itemStack.m_41773_() >= maxDamage) {
				itemStack.m_41721_(maxDamage - 1);
			}
			// Ensure the damage value is not negative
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
		this.m_5496_(SoundEvents.f_12614_, 0.15F, 1.0F);
	}

	public static boolean checkBanditSpawnRules(EntityType<BanditEntity> entityType, ServerLevelAccessor levelAccessor, MobSpawnType spawnReason, BlockPos pos, RandomSource random) {
		// Bandits only spawn at night
		if (!levelAccessor.m_6018_().m_46462_()) {
			return false;
		}

		// Standard mob checks
		return Mob.m_217057_(entityType, levelAccessor, spawnReason, pos, random);
	}
}
