/*
 * Defines the server-side configuration schema for two custom mobs, a melee bandit and a ranged
 * bandit archer, using Forge's config spec builder. The static initializer hands a fresh builder
 * to Server's constructor, which opens a "mobs" table and builds one settings object per mob. Each
 * settings constructor pushes nested tables for attributes, AI goals, equipment slots and
 * spawning, defines range-checked or validated values in them, and pops back out. Every define
 * lands at the builder's current path, so push and pop calls must stay balanced and in order.
 */
package net.eldetro.bojarskythings.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds the nested settings types and the two static fields that expose the finished spec and its
 * value handles.
 */
public class MobConfig {

    /**
     * Groups both mobs' settings under one "mobs" table; its constructor is called from the static
     * block through configure, with the builder that later builds SERVER_SPEC.
     */
    public static class Server {
        public final BanditSettings bandit;
        public final BanditArcherSettings banditArcher;

        Server(ForgeConfigSpec.Builder builder) {
            // The comment attaches to the "mobs" table, and both settings objects are built inside
            // it, so their keys resolve under mobs.bandit and mobs.bandit_archer.
            builder.comment("EldetroThings: Custom Mob Configuration").push("mobs");

            // The key argument becomes the mob's table name; renaming it moves every value to a
            // new path, so values stored under the old key are not read for the new one.
            bandit = new BanditSettings(builder, "bandit", "Bandit specific settings (melee)");
            banditArcher = new BanditArcherSettings(builder, "bandit_archer", "Bandit Archer specific settings (ranged)");

            // Closes "mobs"; the builder tracks its path as a stack, so a missing pop would shift
            // any later defines into the wrong table.
            builder.pop();
        }
    }

    /**
     * Value handles for the melee bandit; each field is a ConfigValue handle, not a number, and
     * callers read the current value through it.
     */
    public static class BanditSettings {
        public final DoubleValue HITBOX_WIDTH;
        public final DoubleValue HITBOX_HEIGHT;
        public final DoubleValue MAX_HEALTH;
        public final DoubleValue MOVEMENT_SPEED;
        public final DoubleValue ATTACK_DAMAGE;
        public final DoubleValue FOLLOW_RANGE;
        public final DoubleValue ARMOR_VALUE;
        public final DoubleValue KNOCKBACK_RESISTANCE;
        public final DoubleValue GOAL_MELEE_ATTACK_SPEED_MODIFIER;
        public final DoubleValue GOAL_LOOK_AT_PLAYER_DISTANCE;
        public final DoubleValue GOAL_WATER_AVOIDING_STROLL_SPEED_MODIFIER;
        public final DoubleValue EQUIP_HEAD_CHANCE;
        public final DoubleValue EQUIP_HEAD_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_HEAD_ITEMS;
        public final DoubleValue EQUIP_HEAD_DAMAGE_MIN;
        public final DoubleValue EQUIP_HEAD_DAMAGE_MAX;
        public final DoubleValue EQUIP_CHEST_CHANCE;
        public final DoubleValue EQUIP_CHEST_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_CHEST_ITEMS;
        public final DoubleValue EQUIP_CHEST_DAMAGE_MIN;
        public final DoubleValue EQUIP_CHEST_DAMAGE_MAX;
        public final DoubleValue EQUIP_LEGS_CHANCE;
        public final DoubleValue EQUIP_LEGS_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_LEGS_ITEMS;
        public final DoubleValue EQUIP_LEGS_DAMAGE_MIN;
        public final DoubleValue EQUIP_LEGS_DAMAGE_MAX;
        public final DoubleValue EQUIP_FEET_CHANCE;
        public final DoubleValue EQUIP_FEET_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_FEET_ITEMS;
        public final DoubleValue EQUIP_FEET_DAMAGE_MIN;
        public final DoubleValue EQUIP_FEET_DAMAGE_MAX;
        public final DoubleValue EQUIP_MAINHAND_CHANCE;
        public final DoubleValue EQUIP_MAINHAND_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_MAINHAND_ITEMS;
        public final DoubleValue EQUIP_MAINHAND_DAMAGE_MIN;
        public final DoubleValue EQUIP_MAINHAND_DAMAGE_MAX;
        public final DoubleValue EQUIP_OFFHAND_DROP_CHANCE;
        public final ConfigValue<String> EQUIP_OFFHAND_ITEM;
        public final BooleanValue EQUIP_OFFHAND_CONDITION_IS_NIGHT;
        public final IntValue SPAWN_WEIGHT;
        public final IntValue SPAWN_MIN_GROUP_SIZE;
        public final IntValue SPAWN_MAX_GROUP_SIZE;

        /**
         * Pushes the mob key, then opens and closes sibling tables in a fixed sequence; closing
         * each before the next lets keys such as randomChanceFloat repeat per slot, e.g.
         * mobs.bandit.equipment.head.randomChanceFloat versus
         * mobs.bandit.equipment.chest.randomChanceFloat.
         */
        public BanditSettings(ForgeConfigSpec.Builder builder, String mobKey, String comment) {
            builder.comment(comment).push(mobKey);

            builder.comment("Hitbox size (width, height). For reference in server config.").push("hitbox");
            // Each defineInRange value is checked against its bounds; here width must lie in 0.1
            // to 5.0 blocks, with 0.6 as the default.
            this.HITBOX_WIDTH = builder.comment("Width in blocks.").defineInRange("widthFloat", 0.6D, 0.1D, 5.0D);
            this.HITBOX_HEIGHT = builder.comment("Height in blocks.").defineInRange("heightFloat", 1.95D, 0.1D, 5.0D);
            builder.pop();

            builder.comment("Bandit core combat attributes.").push("attributes");
            this.MAX_HEALTH = builder.comment("Max health points.").defineInRange("maxHealth", 25.0D, 1.0D, 1024.0D);
            this.MOVEMENT_SPEED = builder.comment("Base movement speed.").defineInRange("movementSpeed", 0.3D, 0.01D, 5.0D);
            this.ATTACK_DAMAGE = builder.comment("Base melee attack damage (w/o weapon).").defineInRange("attackDamage", 5.0D, 0.0D, 100.0D);
            this.FOLLOW_RANGE = builder.comment("Target detection range in blocks.").defineInRange("followRange", 15.0D, 1.0D, 256.0D);
            this.ARMOR_VALUE = builder.comment("Base armor points.").defineInRange("armor", 4.0D, 0.0D, 100.0D);
            // The default of 1.0 sits at the top of the allowed 0.0 to 1.0 range.
            this.KNOCKBACK_RESISTANCE = builder.comment("Knockback resistance (0.0-1.0). 1.0 = full.").defineInRange("knockbackResistance", 1.0D, 0.0D, 1.0D);
            builder.pop();

            builder.comment("Bandit AI behavior parameters.").push("goals");
            // This unlabelled push nests the goal values one level deeper, so this section needs
            // two pops before equipment starts.
            builder.push("goalSelector");
            // A dotted key is split into nested tables, so this value lives at
            // mobs.bandit.goals.goalSelector.meleeAttackGoal.speedModifierDouble.
            this.GOAL_MELEE_ATTACK_SPEED_MODIFIER = builder.comment("Melee attack movement speed modifier.").defineInRange("meleeAttackGoal.speedModifierDouble", 1.25D, 0.1D, 5.0D);
            // The float default 8.0F is widened to the double 8.0 because the bounds are doubles,
            // which selects the double overload and yields a DoubleValue.
            this.GOAL_LOOK_AT_PLAYER_DISTANCE = builder.comment("Look at player max distance (blocks).").defineInRange("lookAtPlayerGoal.lookDistanceFloat", 8.0F, 1.0D, 64.0D);
            this.GOAL_WATER_AVOIDING_STROLL_SPEED_MODIFIER = builder.comment("Random stroll speed modifier (avoids water).").defineInRange("waterAvoidingRandomStrollGoal.speedModifierDouble", 1.0D, 0.1D, 5.0D);
            builder.pop();
             builder.pop();

            builder.comment("Bandit spawn equipment settings.").push("equipment");
            builder.push("head");
            this.EQUIP_HEAD_CHANCE = builder.comment("Chance (0.0-1.0) to spawn with head armor.").defineInRange("randomChanceFloat", 0.3D, 0.0D, 1.0D);
            this.EQUIP_HEAD_DROP_CHANCE = builder.comment("Drop chance (0.0-1.0) for head armor.").defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            // The predicate runs on each list element; the instanceof test comes first and &&
            // short-circuits, so a non-string entry fails validation instead of throwing on the
            // cast, and an empty string also fails.
            this.EQUIP_HEAD_ITEMS = builder.comment("Item IDs for head armor. E.g., [\"tfc:metal/helmet/copper\"].").defineList("randomFromList", Arrays.asList("tfc:metal/helmet/copper", "tfc:metal/helmet/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            // setDamage nests inside head, so two pops follow: the first closes setDamage and the
            // second closes head.
            builder.push("setDamage");
            // Bounds are fractions from 0.0 to 1.0; by default head armor gets a value between 0.1
            // and 0.4.
            this.EQUIP_HEAD_DAMAGE_MIN = builder.comment("Min item durability (0.0-1.0).").defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_HEAD_DAMAGE_MAX = builder.comment("Max item durability (0.0-1.0).").defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            // Chest, legs and feet repeat the head layout with the same keys, so each slot's
            // values stay apart only through its own push.
            builder.push("chest");
            this.EQUIP_CHEST_CHANCE = builder.comment("Chance to spawn with chest armor.").defineInRange("randomChanceFloat", 0.2D, 0.0D, 1.0D);
            this.EQUIP_CHEST_DROP_CHANCE = builder.comment("Drop chance for chest armor.").defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_CHEST_ITEMS = builder.comment("Item IDs for chest armor.").defineList("randomFromList", Arrays.asList("tfc:metal/chestplate/copper", "tfc:metal/chestplate/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_CHEST_DAMAGE_MIN = builder.comment("Min item durability.").defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_CHEST_DAMAGE_MAX = builder.comment("Max item durability.").defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            builder.push("legs");
            this.EQUIP_LEGS_CHANCE = builder.comment("Chance to spawn with leg armor.").defineInRange("randomChanceFloat", 0.2D, 0.0D, 1.0D);
            this.EQUIP_LEGS_DROP_CHANCE = builder.comment("Drop chance for leg armor.").defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_LEGS_ITEMS = builder.comment("Item IDs for leg armor.").defineList("randomFromList", Arrays.asList("tfc:metal/greaves/copper", "tfc:metal/greaves/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_LEGS_DAMAGE_MIN = builder.comment("Min item durability.").defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_LEGS_DAMAGE_MAX = builder.comment("Max item durability.").defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            builder.push("feet");
            this.EQUIP_FEET_CHANCE = builder.comment("Chance to spawn with feet armor.").defineInRange("randomChanceFloat", 0.3D, 0.0D, 1.0D);
            this.EQUIP_FEET_DROP_CHANCE = builder.comment("Drop chance for feet armor.").defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_FEET_ITEMS = builder.comment("Item IDs for feet armor.").defineList("randomFromList", Arrays.asList("tfc:metal/boots/copper", "tfc:metal/boots/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_FEET_DAMAGE_MIN = builder.comment("Min item durability.").defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_FEET_DAMAGE_MAX = builder.comment("Max item durability.").defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            builder.push("mainHand");
            // The main hand differs from the armor slots: a higher spawn chance of 0.8 and lower
            // bounds of 0.05 to 0.25 in setDamage.
            this.EQUIP_MAINHAND_CHANCE = builder.comment("Chance to spawn with main hand weapon.").defineInRange("randomChanceFloat", 0.8D, 0.0D, 1.0D);
            this.EQUIP_MAINHAND_DROP_CHANCE = builder.comment("Drop chance for main hand weapon.").defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_MAINHAND_ITEMS = builder.comment("Item IDs for main hand weapon.").defineList("randomFromList", Arrays.asList("tfc:metal/sword/copper", "tfc:metal/mace/copper", "tfc:metal/sword/bronze", "tfc:metal/mace/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_MAINHAND_DAMAGE_MIN = builder.comment("Min item durability.").defineInRange("minFloat", 0.05D, 0.0D, 1.0D);
            this.EQUIP_MAINHAND_DAMAGE_MAX = builder.comment("Max item durability.").defineInRange("maxFloat", 0.25D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            // The offhand slot has no spawn chance or item list, only a single item ID, a drop
            // chance defaulting to 0.0 and a night condition.
            builder.push("offhand");
            this.EQUIP_OFFHAND_DROP_CHANCE = builder.comment("Drop chance for offhand item.").defineInRange("dropChanceFloat", 0.0D, 0.0D, 1.0D);
            // define with a predicate validates the whole value with the same non-empty string
            // rule the lists apply per element.
            this.EQUIP_OFFHAND_ITEM = builder.comment("Item ID for offhand.").define("item", "minecraft:torch", entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust string validator
            // push returns the builder, so this opens two levels, conditions and then level, and
            // pop(2) below closes both at once.
            builder.push("conditions").push("level");
            this.EQUIP_OFFHAND_CONDITION_IS_NIGHT = builder.comment("Equip offhand item only at night?").define("isNight", true);
            builder.pop(2);
            // These two pops close offhand and then equipment, so the spawning table that follows
            // sits directly under the mob key.
            builder.pop();
            builder.pop();

            builder.comment("Bandit natural spawn settings.").push("spawning");
            // Integer range 0 to 500 with default 100; per its comment, 0 turns natural spawning
            // off for this mob.
            this.SPAWN_WEIGHT = builder.comment("Spawn weight. Higher values mean more common. 0 to disable natural spawn. Vanilla Zombie is ~100.").defineInRange("spawnWeight", 100, 0, 500);
            // Minimum and maximum group sizes carry separate bounds, 1 to 5 and 1 to 10, with
            // defaults of 1 and 2.
            this.SPAWN_MIN_GROUP_SIZE = builder.comment("Minimum number of bandits spawning in a group.").defineInRange("minGroupSize", 1, 1, 5);
            this.SPAWN_MAX_GROUP_SIZE = builder.comment("Maximum number of bandits spawning in a group.").defineInRange("maxGroupSize", 2, 1, 10);
            builder.pop();

            // Closes the mob key, returning the builder to "mobs" so the next settings object's
            // push lands beside this one.
            builder.pop();
        }
    }

    /**
     * Value handles for the ranged archer; the layout follows the bandit's but has no hitbox,
     * attack damage or hand-slot entries, and its goal values sit directly in "goals" with no
     * goalSelector level.
     */
    public static class BanditArcherSettings {
        public final DoubleValue MAX_HEALTH;
        public final DoubleValue MOVEMENT_SPEED;
        public final DoubleValue FOLLOW_RANGE;
        public final DoubleValue ARMOR_VALUE;
        public final DoubleValue KNOCKBACK_RESISTANCE;
        public final IntValue GOAL_RANGED_ATTACK_INTERVAL;
        public final DoubleValue GOAL_RANGED_ATTACK_RANGE;
        public final DoubleValue EQUIP_HEAD_CHANCE;
        public final DoubleValue EQUIP_HEAD_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_HEAD_ITEMS;
        public final DoubleValue EQUIP_HEAD_DAMAGE_MIN;
        public final DoubleValue EQUIP_HEAD_DAMAGE_MAX;
        public final DoubleValue EQUIP_CHEST_CHANCE;
        public final DoubleValue EQUIP_CHEST_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_CHEST_ITEMS;
        public final DoubleValue EQUIP_CHEST_DAMAGE_MIN;
        public final DoubleValue EQUIP_CHEST_DAMAGE_MAX;
        public final DoubleValue EQUIP_LEGS_CHANCE;
        public final DoubleValue EQUIP_LEGS_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_LEGS_ITEMS;
        public final DoubleValue EQUIP_LEGS_DAMAGE_MIN;
        public final DoubleValue EQUIP_LEGS_DAMAGE_MAX;
        public final DoubleValue EQUIP_FEET_CHANCE;
        public final DoubleValue EQUIP_FEET_DROP_CHANCE;
        public final ConfigValue<List<? extends String>> EQUIP_FEET_ITEMS;
        public final DoubleValue EQUIP_FEET_DAMAGE_MIN;
        public final DoubleValue EQUIP_FEET_DAMAGE_MAX;
        public final IntValue SPAWN_WEIGHT;
        public final IntValue SPAWN_MIN_GROUP_SIZE;
        public final IntValue SPAWN_MAX_GROUP_SIZE;

        /**
         * Same push and pop discipline as the bandit constructor; entries here carry no per-value
         * builder.comment, so only the table comments describe them.
         */
        public BanditArcherSettings(ForgeConfigSpec.Builder builder, String mobKey, String comment) {
            builder.comment(comment).push(mobKey);

            builder.comment("Archer core combat attributes.").push("attributes");
            // Defaults differ from the bandit: 20 health, 0.25 speed, 30 follow range, 2 armor and
            // 0.0 knockback resistance, under the same bounds.
            this.MAX_HEALTH = builder.defineInRange("maxHealth", 20.0D, 1.0D, 1024.0D);
            this.MOVEMENT_SPEED = builder.defineInRange("movementSpeed", 0.25D, 0.01D, 5.0D);
            this.FOLLOW_RANGE = builder.defineInRange("followRange", 30.0D, 1.0D, 256.0D);
            this.ARMOR_VALUE = builder.defineInRange("armor", 2.0D, 0.0D, 100.0D);
            this.KNOCKBACK_RESISTANCE = builder.defineInRange("knockbackResistance", 0.0D, 0.0D, 1.0D);
            builder.pop();

            builder.comment("Archer AI behavior parameters.").push("goals");
            // Measured in ticks: the default 20 is one second between shots, and the maximum 600
            // is thirty seconds.
            this.GOAL_RANGED_ATTACK_INTERVAL = builder.comment("Interval between shots in ticks (20 ticks = 1 sec).").defineInRange("attackIntervalMin", 20, 1, 600);
            // Default reach is 15 blocks, bounded by 1 to 128.
            this.GOAL_RANGED_ATTACK_RANGE = builder.comment("Max attack range in blocks.").defineInRange("attackRadius", 15.0D, 1.0D, 128.0D);
            builder.pop();

            builder.comment("Archer spawn equipment settings.").push("equipment");
            // The four armor slots copy the bandit's keys, defaults and validators, including the
            // setDamage level inside each slot.
            builder.push("head");
            this.EQUIP_HEAD_CHANCE = builder.defineInRange("randomChanceFloat", 0.3D, 0.0D, 1.0D);
            this.EQUIP_HEAD_DROP_CHANCE = builder.defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_HEAD_ITEMS = builder.defineList("randomFromList", Arrays.asList("tfc:metal/helmet/copper", "tfc:metal/helmet/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_HEAD_DAMAGE_MIN = builder.defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_HEAD_DAMAGE_MAX = builder.defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            builder.push("chest");
            this.EQUIP_CHEST_CHANCE = builder.defineInRange("randomChanceFloat", 0.2D, 0.0D, 1.0D);
            this.EQUIP_CHEST_DROP_CHANCE = builder.defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_CHEST_ITEMS = builder.defineList("randomFromList", Arrays.asList("tfc:metal/chestplate/copper", "tfc:metal/chestplate/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_CHEST_DAMAGE_MIN = builder.defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_CHEST_DAMAGE_MAX = builder.defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            builder.push("legs");
            this.EQUIP_LEGS_CHANCE = builder.defineInRange("randomChanceFloat", 0.2D, 0.0D, 1.0D);
            this.EQUIP_LEGS_DROP_CHANCE = builder.defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_LEGS_ITEMS = builder.defineList("randomFromList", Arrays.asList("tfc:metal/greaves/copper", "tfc:metal/greaves/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_LEGS_DAMAGE_MIN = builder.defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_LEGS_DAMAGE_MAX = builder.defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            builder.push("feet");
            this.EQUIP_FEET_CHANCE = builder.defineInRange("randomChanceFloat", 0.3D, 0.0D, 1.0D);
            this.EQUIP_FEET_DROP_CHANCE = builder.defineInRange("dropChanceFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_FEET_ITEMS = builder.defineList("randomFromList", Arrays.asList("tfc:metal/boots/copper", "tfc:metal/boots/bronze"), entry -> entry instanceof String && !((String)entry).isEmpty()); // Robust list validator
            builder.push("setDamage");
            this.EQUIP_FEET_DAMAGE_MIN = builder.defineInRange("minFloat", 0.1D, 0.0D, 1.0D);
            this.EQUIP_FEET_DAMAGE_MAX = builder.defineInRange("maxFloat", 0.4D, 0.0D, 1.0D);
            builder.pop();
            builder.pop();

            // Closes equipment after the four armor slots; the archer defines no main-hand or
            // offhand entries.
            builder.pop();

            builder.comment("Archer natural spawn settings.").push("spawning");
            // Same 0 to 500 bounds as the bandit, but a default weight of 30, and a default
            // maximum group of 3 instead of 2.
            this.SPAWN_WEIGHT = builder.defineInRange("spawnWeight", 30, 0, 500);
            this.SPAWN_MIN_GROUP_SIZE = builder.defineInRange("minGroupSize", 1, 1, 5);
            this.SPAWN_MAX_GROUP_SIZE = builder.defineInRange("maxGroupSize", 3, 1, 10);
            builder.pop();

            // Closes the archer's mob key, leaving the builder back at "mobs" for Server's final
            // pop.
            builder.pop();
        }
    }

    /**
     * The built spec, and the Server object holding every value handle; both are assigned once, in
     * the static block.
     */
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Server SERVER;

    static {
        // configure calls Server::new with the builder, then builds the spec from everything
        // defined during that call and returns both as a Pair, the Server on the left and the spec
        // on the right; all defines must happen inside that constructor, because the spec is built
        // after it returns.
        final Pair<Server, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Server::new);
        // The two assignments read separate sides of the same Pair, so their order does not
        // matter.
        SERVER_SPEC = specPair.getRight();
        SERVER = specPair.getLeft();
    }
}
