/*
 * Drives sharpening by clicking the grindstone with a held weapon, with the player's random source
 * replaced so each click's roll is fixed. A grindstone at the origin holds four tier 1 stones, and
 * the game time starts at 1000, which the cooldown stored on the weapon is measured against. The
 * tests cover refusals, a success and its tag changes, a failure that undoes them, the
 * enchantment's level and cost values, and English text for the mod's names.
 */
package net.eldetro.bojarskythings.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.blockentity.ModGrindstoneBlockEntity;
import net.eldetro.bojarskythings.enchantment.ModEnchantments;
import net.eldetro.bojarskythings.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SharpeningTest {
    private ServerLevel level;
    private ServerPlayer player;
    private BlockPos pos;
    private ModGrindstoneBlockEntity grindstone;

    @BeforeEach
    void loadGrindstone() {
        TestGame.boot();
        level = new ServerLevel();
        // Cooldowns on the weapon are stored as absolute game times, so the clock is set
        // explicitly.
        level.setGameTime(1000);
        player = new ServerPlayer(level);
        pos = TestGame.placeGrindstone(level, new BlockPos(0, 0, 0));
        grindstone = (ModGrindstoneBlockEntity) level.m_7702_(pos);
        grindstone.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow()
                .insertItem(0, new ItemStack(ModItems.SHARPENING_STONE_1.get(), 4), false);
    }

    /**
     * The player's random source returns roll first and 0 for every later draw.
     */
    private InteractionResult click(ItemStack weapon, double roll) {
        player.m_21008_(InteractionHand.MAIN_HAND, weapon);
        player.f_19796_ = TestGame.rolls(roll);
        return ModBlocks.MOD_GRINDSTONE.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
    }

    /**
     * Returns the rendered text of the newest message.
     */
    private String lastMessage() {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    /**
     * Returns the translation key of the newest message, so a test can check the key and the text
     * separately.
     */
    private String lastKey() {
        return ((MutableComponent) player.messages.get(player.messages.size() - 1)).getKey();
    }

    @Test
    void wrongStoneCooldownAndMaxLevelRefuseWithoutUsingAStone() {
        // Tier 1 stones refuse the steel sword, and the message names the stone in use.
        Item steelSword = TestGame.tfc("metal/sword/steel", () -> new SwordItem(8.0F, -2.4F, new Item.Properties()));
        assertEquals(InteractionResult.FAIL, click(new ItemStack(steelSword), 0.0));
        assertEquals("This weapon can't be sharpened with Sharpening Stone I.", lastMessage());

        ItemStack cooling = new ItemStack(TestGame.copperSword());
        // The cooldown ends at 1025 while the clock reads 1000, so 25 ticks remain and the message
        // reports 2 seconds.
        cooling.m_41784_().m_128356_(ModGrindstoneBlock.NBT_KEY_SHARPEN_COOLDOWN, 1025);
        assertEquals(InteractionResult.FAIL, click(cooling, 0.0));
        assertEquals("message.bojarskythings.sharpening.cooldown", lastKey());
        assertEquals("The blade is still hot. Wait 2 seconds.", lastMessage());

        ItemStack sharpest = new ItemStack(TestGame.copperSword());
        // Sharpen level 9 is already the highest, so the click is refused.
        sharpest.m_41784_().m_128405_(ModGrindstoneBlock.NBT_KEY_SHARPEN_LEVEL, 9);
        assertEquals(InteractionResult.FAIL, click(sharpest, 0.0));
        assertEquals("message.bojarskythings.sharpening.max_level", lastKey());
        // None of the three refusals uses a stone.
        assertEquals(4, grindstone.getStoneInSlot().m_41613_());
    }

    @Test
    void successRaisesTheLevelAndRewritesTheModifiers() {
        ItemStack sword = new ItemStack(TestGame.copperSword());
        // The existing modifiers are one real armour modifier that must survive and one empty
        // compound that must not.
        ListTag existing = new ListTag();
        CompoundTag kept = new CompoundTag();
        kept.m_128359_("AttributeName", "minecraft:generic.armor");
        kept.m_128362_("UUID", UUID.randomUUID());
        existing.add(kept);
        existing.add(new CompoundTag());
        sword.m_41784_().m_128365_("AttributeModifiers", existing);
        // HideFlags starts at 4 so the test can tell that bits are added rather than the value
        // replaced.
        sword.m_41784_().m_128405_("HideFlags", 4);

        // A roll of 0.59 succeeds here, while the failure test below uses 0.6.
        assertEquals(InteractionResult.SUCCESS, click(sword, 0.59));
        CompoundTag tag = sword.m_41783_();
        assertEquals(1, tag.m_128451_(ModGrindstoneBlock.NBT_KEY_SHARPEN_LEVEL));
        ListTag modifiers = tag.m_128437_("AttributeModifiers", 10);
        // Three modifiers remain: the sharpened attack damage first, attack speed second and the
        // kept armour modifier last, with the empty compound gone.
        assertEquals(3, modifiers.size());
        assertEquals(ModGrindstoneBlock.SHARPENED_ATTACK_DAMAGE_MODIFIER_UUID, modifiers.m_128728_(0).m_128342_("UUID"));
        // The amount is 6.7 at level 1 and 7.4 at level 2 below, 0.7 apart, on a sword built with
        // 6.0.
        assertEquals(6.7, modifiers.m_128728_(0).getDouble("Amount"));
        assertEquals("minecraft:generic.attack_damage", modifiers.m_128728_(0).getString("AttributeName"));
        assertEquals("minecraft:generic.attack_speed", modifiers.m_128728_(1).getString("AttributeName"));
        assertEquals(-2.4, modifiers.m_128728_(1).getDouble("Amount"), 1e-6);
        assertEquals(kept, modifiers.m_128728_(2));
        assertEquals(1, EnchantmentHelper.m_44843_(ModEnchantments.SHARPENED.get(), sword));
        // The value goes from 4 to 7, so bits 1 and 2 are added to the existing 4.
        assertEquals(7, tag.m_128451_("HideFlags"));
        // The cooldown is written as the current 1000 plus 60 ticks.
        assertEquals(1060, tag.m_128454_(ModGrindstoneBlock.NBT_KEY_SHARPEN_COOLDOWN));
        assertEquals("Sharpened! The weapon is now +1.", lastMessage());
        assertTrue(level.sounds.containsAll(java.util.List.of(SoundEvents.f_11998_, SoundEvents.f_12275_)));
        assertFalse(level.particles.isEmpty());
        assertEquals(3, grindstone.getStoneInSlot().m_41613_());

        // At exactly 1060 the cooldown no longer blocks. A second success rewrites the modifiers
        // in place, leaving three, while the enchantment level stays at 1.
        level.setGameTime(1060);
        assertEquals(InteractionResult.SUCCESS, click(sword, 0.0));
        modifiers = sword.m_41783_().m_128437_("AttributeModifiers", 10);
        assertEquals(7.4, modifiers.m_128728_(0).getDouble("Amount"));
        assertEquals(3, modifiers.size());
        assertEquals(1, EnchantmentHelper.m_44843_(ModEnchantments.SHARPENED.get(), sword));
    }

    @Test
    void failureBreaksOneWeaponAndStripsWhatSharpeningAdded() {
        // Registries last for the whole run, so this enchantment is registered only if no
        // "sharpness" exists yet, and whichever is registered is used.
        Enchantment sharpness = new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) { };
        if (!ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation("sharpness"))) {
            ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("sharpness"), sharpness);
        }
        sharpness = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("sharpness"));
        ItemStack swords = new ItemStack(TestGame.copperSword(), 2);
        swords.m_41663_(sharpness, 2);
        // The first click at time 1000 with roll 0.0 sharpens to level 1, and moving the clock to
        // 2000 clears the 1060 cooldown.
        click(swords, 0.0);
        level.setGameTime(2000);

        // Roll 0.6 fails, and only one of the two stacked swords is destroyed.
        assertEquals(InteractionResult.SUCCESS, click(swords, 0.6));
        assertEquals(1, swords.m_41613_());
        CompoundTag tag = swords.m_41783_();
        // The failure removes the sharpen level, cooldown and HideFlags, keeps only the earlier
        // enchantment at level 2, and leaves one modifier.
        assertFalse(tag.m_128441_(ModGrindstoneBlock.NBT_KEY_SHARPEN_LEVEL));
        assertFalse(tag.m_128441_(ModGrindstoneBlock.NBT_KEY_SHARPEN_COOLDOWN));
        assertFalse(tag.m_128441_("HideFlags"));
        assertEquals(Map.of(sharpness, 2), EnchantmentHelper.m_44831_(swords));
        assertEquals(1, tag.m_128437_("AttributeModifiers", 10).size());
        assertEquals("The weapon broke on the grindstone.", lastMessage());
        assertTrue(level.sounds.contains(SoundEvents.f_12018_));
        // A failed attempt still uses a stone, going from 3 to 2.
        assertEquals(2, grindstone.getStoneInSlot().m_41613_());

        // After one sharpening, a plain item with no attack values of its own gets 0.1 as its
        // first modifier amount.
        Item mace = TestGame.tfc("metal/mace/copper", () -> new Item(new Item.Properties()));
        ItemStack maces = new ItemStack(mace, 2);
        click(maces, 0.0);
        assertEquals(0.1, maces.m_41783_().m_128437_("AttributeModifiers", 10).m_128728_(0).getDouble("Amount"));
        level.setGameTime(3000);
        // After failing at roll 0.99 the stack has no tag at all, since everything on it came from
        // sharpening.
        click(maces, 0.99);
        assertNull(maces.m_41783_());
    }

    @Test
    void sharpenedEnchantmentLevelsAndCosts() {
        TestGame.boot();
        Enchantment sharpened = ModEnchantments.SHARPENED.get();
        // Level 9 is the maximum, which matches the max_level refusal above; the values at levels
        // 1 and 9 are 10 and 50, rising 40 over eight levels.
        assertEquals(9, sharpened.m_6586_());
        assertEquals(10, sharpened.m_6183_(1));
        assertEquals(50, sharpened.m_6183_(9));
        assertEquals(35, sharpened.m_6175_(2));
    }

    @Test
    void everyTextTheModShowsHasAnEnglishTranslation() {
        TestGame.boot();
        // A name that still contains a dot would be an untranslated key, so every item of the mod
        // must render without one.
        ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("bojarskythings"))
                .forEach(id -> assertFalse(new ItemStack(ForgeRegistries.ITEMS.getValue(id)).m_41786_().getString().contains(".")));
        for (String key : new String[]{"block.bojarskythings.mod_grindstone", "entity.bojarskythings.bandit", "entity.bojarskythings.bandit_archer",
                "effect.bojarskythings.bandage_cooldown", "enchantment.bojarskythings.sharpened"}) {
            assertFalse(Component.m_237115_(key).getString().equals(key), key);
        }
        // An unknown key renders as itself, which is the case the loop above rules out.
        assertEquals("no.such.key", Component.m_237115_("no.such.key").getString());
    }
}
