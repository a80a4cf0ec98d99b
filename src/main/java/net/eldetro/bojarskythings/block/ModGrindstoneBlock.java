/*
 * Implements a block that sharpens specific melee weapons using a whetstone held in its block
 * entity's slot, or opens that entity's screen otherwise. On use, the server checks that the
 * stone's tier covers the held weapon, then checks the weapon's cooldown and level, then rolls a
 * chance. A success raises a level stored in the weapon's NBT, rewrites its attack damage modifier
 * list and starts a cooldown. A failure strips all sharpening data and destroys the weapon. Either
 * outcome consumes the stone, and the remaining methods cover placement, shape, block entity
 * creation, dropping contents and a two-level output value.
 */
package net.eldetro.bojarskythings.block;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.eldetro.bojarskythings.blockentity.ModGrindstoneBlockEntity;
import net.eldetro.bojarskythings.enchantment.ModEnchantments;
import net.eldetro.bojarskythings.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class ModGrindstoneBlock extends BaseEntityBlock {

    /**
     * Both properties reuse vanilla property objects, so the states match what vanilla shape and
     * placement code expects for a facing, wall-or-floor block.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.f_61376_;
    /**
     * This fixed UUID marks the sharpening damage entry in a weapon's AttributeModifiers list, so
     * later calls can find and replace it.
     */
    public static final UUID SHARPENED_ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("b88fad19-750f-424b-b181-9c12c74fc0e1");
    private static final String SHARPENED_MODIFIER_NAME = "bojarskythings.sharpened_bonus";

    /**
     * Both keys live directly in the weapon stack's root tag, and a failed sharpening removes
     * both.
     */
    public static final String NBT_KEY_SHARPEN_LEVEL = "EldetroSharpenLevel";
    public static final String NBT_KEY_SHARPEN_COOLDOWN = "EldetroSharpenCooldownExpires";
    /**
     * Levels run from 1 up to this cap, and a weapon with no level tag counts as level 0.
     */
    private static final int MAX_SHARPEN_LEVEL = 9;
    /**
     * Each level adds this fraction of (weapon base damage plus hand damage) to the modifier.
     */
    public static final double DAMAGE_BONUS_FACTOR = 0.1;
    private static final double BASE_HAND_DAMAGE = 1.0;
    private static final int HIDE_ENCHANTMENTS_FLAG = 1;
    private static final int HIDE_ATTRIBUTES_FLAG = 2;
    /**
     * 1 | 2 gives 3, the bits OR-ed into the stack's HideFlags on success and cleared again on
     * failure.
     */
    private static final int HIDE_ALL_EXTRA_TOOLTIP = HIDE_ENCHANTMENTS_FLAG | HIDE_ATTRIBUTES_FLAG;

    /**
     * At 20 ticks per second, 60 ticks means a weapon can be sharpened again 3 seconds after a
     * success.
     */
    private static final int SHARPEN_COOLDOWN_TICKS = 60;

    /**
     * Keys are suppliers rather than items, so the stone items are resolved only when a lookup
     * runs, not when this class loads.
     */
    private static final Map<Supplier<? extends Item>, Set<ResourceLocation>> STONE_TIER_ALLOWED_ITEMS_MAP = new HashMap<>();

    static {
        // Each tier's stone accepts only its own set of item IDs, and no ID appears in more than
        // one set.
        Set<ResourceLocation> tier1Items = new HashSet<>();
        tier1Items.add(new ResourceLocation("tfc", "metal/sword/copper"));
        tier1Items.add(new ResourceLocation("tfc", "metal/mace/copper"));
        tier1Items.add(new ResourceLocation("tfc", "metal/sword/bronze"));
        tier1Items.add(new ResourceLocation("tfc", "metal/mace/bronze"));
        tier1Items.add(new ResourceLocation("tfc", "metal/sword/black_bronze"));
        tier1Items.add(new ResourceLocation("tfc", "metal/mace/black_bronze"));
        tier1Items.add(new ResourceLocation("tfc", "metal/sword/bismuth_bronze"));
        tier1Items.add(new ResourceLocation("tfc", "metal/mace/bismuth_bronze"));
        STONE_TIER_ALLOWED_ITEMS_MAP.put(ModItems.SHARPENING_STONE_1, tier1Items);

        Set<ResourceLocation> tier2Items = new HashSet<>();
        tier2Items.add(new ResourceLocation("tfc", "metal/sword/wrought_iron"));
        tier2Items.add(new ResourceLocation("tfc", "metal/mace/wrought_iron"));
        tier2Items.add(new ResourceLocation("tfc", "metal/sword/steel"));
        tier2Items.add(new ResourceLocation("tfc", "metal/mace/steel"));
        tier2Items.add(new ResourceLocation("tfc", "metal/sword/black_steel"));
        tier2Items.add(new ResourceLocation("tfc", "metal/mace/black_steel"));
        STONE_TIER_ALLOWED_ITEMS_MAP.put(ModItems.SHARPENING_STONE_2, tier2Items);

        Set<ResourceLocation> tier3Items = new HashSet<>();
        tier3Items.add(new ResourceLocation("tfc", "metal/sword/red_steel"));
        tier3Items.add(new ResourceLocation("tfc", "metal/mace/red_steel"));
        tier3Items.add(new ResourceLocation("tfc", "metal/sword/blue_steel"));
        tier3Items.add(new ResourceLocation("tfc", "metal/mace/blue_steel"));
        STONE_TIER_ALLOWED_ITEMS_MAP.put(ModItems.SHARPENING_STONE_3, tier3Items);
    }

    /**
     * The default state faces north on the floor, and it can name FACING and FACE because m_7926_
     * registers both.
     */
    public ModGrindstoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(FACE, AttachFace.FLOOR));
    }

    /**
     * Resolves each supplier and compares by identity, returning the matching tier's set, or an
     * empty set for any item that is not one of the three stones.
     */
    private static Set<ResourceLocation> getAllowedItemsForStone(Item stoneItem) {
        for (Map.Entry<Supplier<? extends Item>, Set<ResourceLocation>> entry : STONE_TIER_ALLOWED_ITEMS_MAP.entrySet()) {
            if (entry.getKey().get() == stoneItem) {
                return entry.getValue();
            }
        }
        return Collections.emptySet();
    }

    /**
     * Returns true when the item appears in any tier's set, whatever stone is loaded, so a weapon
     * on the wrong tier still reaches trySharpenWeapon and gets the wrong-stone message instead of
     * opening the screen.
     */
    private static boolean isItemPotentiallySharpenable(ItemStack stack) {
        if (stack.m_41619_()) return false;
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (itemId == null) return false;
        for (Set<ResourceLocation> allowedSet : STONE_TIER_ALLOWED_ITEMS_MAP.values()) {
            if (allowedSet.contains(itemId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a player using the block, and the client returns at once so all logic and the
     * ServerPlayer cast run only on the server.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (world.f_46443_) return InteractionResult.SUCCESS;
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ModGrindstoneBlockEntity grindstoneEntity) {
            boolean hasStone = grindstoneEntity.hasStoneInSlot();
            ItemStack heldItem = player.m_21120_(hand);

            // An empty stone slot always opens the screen, even when the player is holding a
            // sharpenable weapon.
            if (!hasStone) {
                NetworkHooks.openScreen((ServerPlayer) player, grindstoneEntity, pos);
                return InteractionResult.CONSUME;
            }

            if (isItemPotentiallySharpenable(heldItem)) {
                return trySharpenWeapon(world, pos, player, heldItem, grindstoneEntity);
            } else {
                NetworkHooks.openScreen((ServerPlayer) player, grindstoneEntity, pos);
                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * The checks run in order of stone match, cooldown and level cap, and each one fails before
     * any sound plays or the stone is used.
     */
    private InteractionResult trySharpenWeapon(Level world, BlockPos pos, Player player, ItemStack weapon, ModGrindstoneBlockEntity grindstone) {
        ItemStack stoneInSlot = grindstone.getStoneInSlot();
        Item stoneItem = stoneInSlot.m_41720_();
        ResourceLocation weaponId = ForgeRegistries.ITEMS.getKey(weapon.m_41720_());
        Set<ResourceLocation> allowedItemsForThisStone = getAllowedItemsForStone(stoneItem);

        // Also catches a stone that maps to no tier, because its empty set fails the check as
        // well.
        if (weaponId == null || allowedItemsForThisStone.isEmpty() || !allowedItemsForThisStone.contains(weaponId)) {
            player.m_5661_(Component.m_237110_("message.bojarskythings.sharpening.wrong_stone", stoneInSlot.m_41786_()), false);
            return InteractionResult.FAIL;
        }

        long currentTime = world.m_46467_();
        // The cooldown tag is written only on success, so a weapon that was never sharpened skips
        // this check.
        if (weapon.m_41782_() && weapon.m_41783_().m_128441_(NBT_KEY_SHARPEN_COOLDOWN)) {
            long cooldownExpires = weapon.m_41783_().m_128454_(NBT_KEY_SHARPEN_COOLDOWN);
            if (currentTime < cooldownExpires) {
                long remainingTicks = cooldownExpires - currentTime;
                // Integer division plus one rounds up, e.g. 45 remaining ticks gives 45/20 = 2,
                // plus 1, so the message shows 3 seconds.
                int remainingSeconds = (int) (remainingTicks / 20L) + 1;
                player.m_5661_(Component.m_237110_("message.bojarskythings.sharpening.cooldown", remainingSeconds), false);
                return InteractionResult.FAIL;
            }
        }

        // The tag is created here if absent, and a missing level reads as 0, so the first success
        // gives level 1.
        int currentLevel = weapon.m_41784_().m_128451_(NBT_KEY_SHARPEN_LEVEL);
        if (currentLevel >= MAX_SHARPEN_LEVEL) {
            player.m_5661_(Component.m_237115_("message.bojarskythings.sharpening.max_level"), false);
            return InteractionResult.FAIL;
        }

        world.m_5594_(null, pos, SoundEvents.f_11998_, SoundSource.BLOCKS, 1.0F, 1.0F); // Grinding sound

        // Higher tiers have a lower chance, and the chance does not depend on the weapon's current
        // level.
        float successChance;
        // Calculate success chance based on stone type
        if (stoneItem == ModItems.SHARPENING_STONE_1.get()) {
            successChance = 0.60f;
        } else if (stoneItem == ModItems.SHARPENING_STONE_2.get()) {
            successChance = 0.55f;
        } else if (stoneItem == ModItems.SHARPENING_STONE_3.get()) {
            successChance = 0.50f;
        } else {
            System.err.println("Unknown sharpening stone used in trySharpenWeapon: " + stoneItem);
            successChance = 0.0f;
        }

        // The float roll lies in [0, 1), so with tier 1 a roll of 0.59 succeeds and 0.60 fails.
        RandomSource random = player.m_217043_();
        if (random.m_188501_() < successChance) {
            int newLevel = currentLevel + 1;
            CompoundTag tag = weapon.m_41784_();
            tag.m_128405_(NBT_KEY_SHARPEN_LEVEL, newLevel);

            // Example: a sword with base damage 5.0 going to level 3 gives (5.0 + 1.0) * 3 * 0.1 =
            // 1.8 bonus, so the modifier amount is 6.8.
            double weaponBaseDamage = getBaseWeaponDamage(weapon.m_41720_());
            // Bonus is 10% of (base damage + hand damage) per level
            double bonusCalculationBase = weaponBaseDamage + BASE_HAND_DAMAGE;
            double bonusDamage = bonusCalculationBase * newLevel * DAMAGE_BONUS_FACTOR;
            // The base damage is included because an AttributeModifiers tag on a stack replaces
            // the item's default modifiers instead of adding to them.
            double modifierAmount = weaponBaseDamage + bonusDamage;
            // Round to one decimal place
            modifierAmount = Math.round(modifierAmount * 10.0D) / 10.0D;

            // Clears any earlier sharpening entry so that only one entry carries the shared UUID
            // once the rebuilt list is written.
            removeOurAttackDamageModifier(weapon);
            // Modify damage while preserving default attack speed
            addOrUpdateDamageModifierPreservingSpeed(weapon, modifierAmount, AttributeModifier.Operation.ADDITION);

            // The enchantment is added once at level 1 and is not raised with the sharpening
            // level, which lives only in the NBT key.
            if (EnchantmentHelper.m_44843_(ModEnchantments.SHARPENED.get(), weapon) <= 0) {
                weapon.m_41663_(ModEnchantments.SHARPENED.get(), 1);
            }
            // Hide enchantments and attributes tooltip
            int currentHideFlags = tag.m_128451_("HideFlags");
            tag.m_128405_("HideFlags", currentHideFlags | HIDE_ALL_EXTRA_TOOLTIP);

            // The expiry is in game time, which is the same clock the cooldown check reads.
            long expirationTime = currentTime + SHARPEN_COOLDOWN_TICKS;
            tag.m_128356_(NBT_KEY_SHARPEN_COOLDOWN, expirationTime);

            player.m_5661_(Component.m_237110_("message.bojarskythings.sharpening.upgraded", newLevel), false);
            world.m_5594_(null, pos, SoundEvents.f_12275_, SoundSource.BLOCKS, 0.8F, 1.0F); // Success sound
            spawnParticles(world, pos, random);
            // The stone is used up only after all weapon changes, messages and effects have run.
            grindstone.consumeStoneFromSlot();
        } else {
            // Sharpening failed
            handleSharpeningFailure(world, pos, player, weapon, random, grindstone);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Undoes everything a success writes, then shrinks the stack by one, which breaks a single
     * weapon.
     */
    private void handleSharpeningFailure(Level world, BlockPos pos, Player player, ItemStack weapon, RandomSource random, ModGrindstoneBlockEntity grindstone) {
        // Remove Damage Bonus
        removeOurAttackDamageModifier(weapon);

        // Remove Enchantment & NBT
        if (weapon.m_41782_()) {
            CompoundTag tag = weapon.m_41783_();
            tag.m_128473_(NBT_KEY_SHARPEN_LEVEL);
            tag.m_128473_(NBT_KEY_SHARPEN_COOLDOWN);

            // The read-modify-write of the whole enchantment map drops only the sharpening
            // enchantment and keeps all the others.
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(weapon);
            enchantments.remove(ModEnchantments.SHARPENED.get());
            EnchantmentHelper.m_44865_(enchantments, weapon);

            // Clear the hide flags set on sharpening
            if (tag.m_128441_("HideFlags")) {
                int currentHideFlags = tag.m_128451_("HideFlags");
                // Clears only bits 1 and 2, e.g. 7 becomes 4 and is kept, while 3 becomes 0 and
                // the key is removed.
                int newHideFlags = currentHideFlags & ~HIDE_ALL_EXTRA_TOOLTIP;
                // Only set the tag if there are flags remaining, otherwise remove it
                if (newHideFlags != 0) {
                    tag.m_128405_("HideFlags", newHideFlags);
                } else {
                    tag.m_128473_("HideFlags");
                }
            }
            // An empty tag is replaced by no tag, so a stripped weapon can match a fresh one.
            if (tag.m_128456_()) {
                weapon.m_41751_(null);
            }
        }

        // Runs after the NBT cleanup so that the cleanup also applies when the stack has more than
        // one item left.
        weapon.m_41774_(1);
        player.m_5661_(Component.m_237115_("message.bojarskythings.sharpening.fail_break"), false);
        world.m_5594_(null, pos, SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0F, 1.0F);
        spawnBreakParticles(world, pos, random);
        grindstone.consumeStoneFromSlot();
    }

    /**
     * Checked in order: sword damage, then axe damage, then a fixed 8.0 for tridents, then the
     * first default main-hand attack damage modifier if it is additive. Anything else returns 0,
     * so only the per-level bonus (1.0 * level * 0.1) applies.
     */
    private double getBaseWeaponDamage(Item item) {
        if (item instanceof SwordItem sword) return sword.m_43299_();
        if (item instanceof AxeItem axe) return axe.m_41008_();
        if (item instanceof TridentItem) return 8.0D;
        Multimap<Attribute, AttributeModifier> defaultModifiers = item.m_7167_(EquipmentSlot.MAINHAND);
        Collection<AttributeModifier> damageModifiers = defaultModifiers.get(Attributes.f_22281_);
        if (!damageModifiers.isEmpty()) {
            AttributeModifier modifier = damageModifiers.iterator().next();
            if (modifier.m_22217_() == AttributeModifier.Operation.ADDITION) {
                return modifier.m_22218_();
            }
        }
        return 0.0D;
    }

    /**
     * Rebuilds the list with the new damage entry first, then the default speed entry, then every
     * other existing entry that has a UUID. Copying the speed entry keeps attack speed, which
     * would otherwise be lost once the list replaces the defaults.
     */
    private void addOrUpdateDamageModifierPreservingSpeed(ItemStack stack, double damageAmount, AttributeModifier.Operation damageOperation) {
        Item item = stack.m_41720_();
        // Creates the tag if it is absent, because the new list is always written back.
        CompoundTag tag = stack.m_41784_();

        // 9 = list tag, 10 = compound elements
        ListTag currentModifiersList = tag.m_128425_("AttributeModifiers", 9)
                ? tag.m_128437_("AttributeModifiers", 10)
                : new ListTag();

        // Only the first default speed modifier is kept, which matches how getBaseWeaponDamage
        // takes the first damage modifier.
        AttributeModifier defaultSpeedModifier = null;
        Multimap<Attribute, AttributeModifier> defaultItemModifiers = item.m_7167_(EquipmentSlot.MAINHAND);
        Collection<AttributeModifier> speedModifiers = defaultItemModifiers.get(Attributes.f_22283_);
        if (!speedModifiers.isEmpty()) {
            defaultSpeedModifier = speedModifiers.iterator().next();
        }

        ListTag newModifiersList = new ListTag();

        // Add our new damage modifier
        CompoundTag damageModifierTag = new CompoundTag();
        damageModifierTag.m_128359_("AttributeName", ForgeRegistries.ATTRIBUTES.getKey(Attributes.f_22281_).toString());
        damageModifierTag.m_128359_("Name", SHARPENED_MODIFIER_NAME);
        damageModifierTag.m_128347_("Amount", damageAmount);
        // Stores the operation as its ordinal, so the enum order must not change.
        damageModifierTag.m_128405_("Operation", damageOperation.ordinal());
        damageModifierTag.m_128362_("UUID", SHARPENED_ATTACK_DAMAGE_MODIFIER_UUID);
        damageModifierTag.m_128359_("Slot", EquipmentSlot.MAINHAND.m_20751_());
        newModifiersList.add(damageModifierTag);

        // Re-add the default speed modifier if the item has one
        if (defaultSpeedModifier != null) {
            CompoundTag speedModifierTag = new CompoundTag();
            speedModifierTag.m_128359_("AttributeName", ForgeRegistries.ATTRIBUTES.getKey(Attributes.f_22283_).toString());
            speedModifierTag.m_128359_("Name", defaultSpeedModifier.m_22214_());
            speedModifierTag.m_128347_("Amount", defaultSpeedModifier.m_22218_());
            speedModifierTag.m_128405_("Operation", defaultSpeedModifier.m_22217_().ordinal());
            speedModifierTag.m_128362_("UUID", defaultSpeedModifier.m_22209_());
            speedModifierTag.m_128359_("Slot", EquipmentSlot.MAINHAND.m_20751_());
            newModifiersList.add(speedModifierTag);
        }

        // Add all *other* existing modifiers, excluding our old damage one and the default speed one
        for (Tag nbtBase : currentModifiersList) {
            if (nbtBase instanceof CompoundTag existingModTag && existingModTag.m_128441_("UUID")) {
                UUID uuid = existingModTag.m_128342_("UUID");
                boolean isOurDamageMod = uuid.equals(SHARPENED_ATTACK_DAMAGE_MODIFIER_UUID);
                boolean isDefaultSpeedMod = defaultSpeedModifier != null && uuid.equals(defaultSpeedModifier.m_22209_());

                if (!isOurDamageMod && !isDefaultSpeedMod) {
                    // Each entry is copied, so the new list shares no tag objects with the old
                    // one.
                    newModifiersList.add(existingModTag.m_6426_());
                }
            }
        }
        tag.m_128365_("AttributeModifiers", newModifiersList);
    }

    /**
     * Writes back only when a matching entry was found, so a weapon without a sharpening entry is
     * left exactly as it was.
     */
    private void removeOurAttackDamageModifier(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128425_("AttributeModifiers", 9)) return;

        ListTag modifiersList = tag.m_128437_("AttributeModifiers", 10);
        ListTag updatedList = new ListTag();
        boolean removed = false;

        // Reading by index here relies on the list having been fetched as compound elements.
        for (int i = 0; i < modifiersList.size(); i++) {
            CompoundTag modifierTag = modifiersList.m_128728_(i);
            if (!(modifierTag.m_128441_("UUID") && SHARPENED_ATTACK_DAMAGE_MODIFIER_UUID.equals(modifierTag.m_128342_("UUID")))) {
                updatedList.add(modifierTag);
            } else {
                removed = true;
            }
        }

        if (removed) {
            // Removes an emptied list, and if it was the last key, drops the whole tag.
            if (updatedList.isEmpty()) {
                tag.m_128473_("AttributeModifiers");
                if (tag.m_128456_()) stack.m_41751_(null);
            } else {
                tag.m_128365_("AttributeModifiers", updatedList);
            }
        }
    }

    private void spawnParticles(Level world, BlockPos pos, RandomSource random) {
        // The bound is drawn again on every pass, so at least 5 and at most 9 particles spawn.
        for (int i = 0; i < 5 + random.m_188503_(5); i++) {
            // Particles spawn just above the block, scattered around its centre with small upward
            // speeds. The server sends each to the players; a count of 0 makes the last three
            // offsets its speed.
            ((ServerLevel) world).m_8767_(ParticleTypes.f_123809_,
                    pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.8D,
                    pos.m_123342_() + 1.1D,
                    pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.8D,
                    0,
                    (random.m_188500_() - 0.5D) * 0.1D,
                    0.1D + random.m_188500_() * 0.1D,
                    (random.m_188500_() - 0.5D) * 0.1D, 1.0D);
        }
    }

    /**
     * Spawns 8 to 13 particles, with the bound drawn again on each pass, placed lower and spread
     * less than the success particles, with half their speed. The ServerLevel cast holds because
     * only server-side use reaches this.
     */
    private void spawnBreakParticles(Level world, BlockPos pos, RandomSource random) {
        for (int i = 0; i < 8 + random.m_188503_(6); i++) {
            ((ServerLevel) world).m_8767_(ParticleTypes.f_123762_,
                    pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D) * 0.6D,
                    pos.m_123342_() + 0.8D,
                    pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D) * 0.6D,
                    0,
                    (random.m_188500_() - 0.5D) * 0.05D,
                    0.05D + random.m_188500_() * 0.05D,
                    (random.m_188500_() - 0.5D) * 0.05D, 1.0D);
        }
    }

    /**
     * The base entity block class renders nothing by default, so MODEL is needed for the block
     * model to show.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Tries the context's directions in order and keeps the first state that can survive
        // there. A vertical hit gives floor or ceiling facing the player's horizontal direction,
        // and a side hit gives a wall facing away from that side.
        for (Direction direction : context.m_6232_()) {
            BlockState blockstate;
            if (direction.m_122434_() == Direction.Axis.Y) {
                blockstate = m_49966_().m_61124_(FACE, direction == Direction.UP
                                ? AttachFace.CEILING : AttachFace.FLOOR)
                        .m_61124_(FACING, context.m_8125_());
            } else {
                blockstate = m_49966_().m_61124_(FACE, AttachFace.WALL)
                        .m_61124_(FACING, direction.m_122424_());
            }
            if (blockstate.m_60710_(context.m_43725_(), context.m_8083_())) {
                return blockstate;
            }
        }
        // Returning null means no direction gave a state that can survive, so the block is not
        // placed.
        return null;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Uses another block's shape method with this block's state, so both blocks share one
        // outline.
        return Blocks.f_50623_.m_5940_(state, world, pos, context);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // These must be registered for the constructor's default state and for the placement
        // states to use FACING and FACE.
        builder.m_61104_(FACING, FACE);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ModGrindstoneBlockEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when the block type changes, so a change of state alone keeps the block entity
        // and its stone.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockEntity = world.m_7702_(pos);
            if (blockEntity instanceof ModGrindstoneBlockEntity grindstoneEntity) {
                // Drops the contents before the base removal runs, which is when the block entity
                // at this position would be cleared.
                grindstoneEntity.dropContents(world, pos);
                world.m_46717_(pos, this);
            }
            super.m_6810_(state, world, pos, newState, isMoving);
        }
    }

    @Override
    public boolean m_7278_(BlockState state) {
        return true;
    }

    /**
     * Returns 15 while a stone is in the slot and 0 otherwise, and 0 if the block entity is
     * missing or of another type.
     */
    @Override
    public int m_6782_(BlockState state, Level world, BlockPos pos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof ModGrindstoneBlockEntity grindstoneEntity) {
            return grindstoneEntity.hasStoneInSlot() ? 15 : 0;
        }
        return 0;
    }
}
