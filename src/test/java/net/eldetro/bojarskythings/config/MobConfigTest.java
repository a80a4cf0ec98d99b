/*
 * Reads the server config file written at boot and checks its defaults and comments, then checks
 * how edited values are corrected on reload and reach a spawned bandit. This is the same file
 * TestGame.withConfig edits and later deletes before reloading, so the first test here expects the
 * defaults.
 */
package net.eldetro.bojarskythings.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.eldetro.bojarskythings.entity.custom.BanditEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.ForgeConfigSpec;
import org.junit.jupiter.api.Test;

class MobConfigTest {

    private static Path configFile() {
        return TestGame.boot().resolve("serverconfig/bojarskythings-server.toml");
    }

    /**
     * Each call builds and loads a fresh synced config, so it reads the file as it is on disk
     * right now.
     */
    private static CommentedFileConfig read() {
        CommentedFileConfig file = CommentedFileConfig.builder(configFile()).sync().build();
        file.load();
        return file;
    }

    /**
     * Counts leaf values, recursing into nested sections, so 72 is the number of settings rather
     * than sections.
     */
    private static int countValues(Config config) {
        return config.valueMap().values().stream().mapToInt(v -> v instanceof Config c ? countValues(c) : 1).sum();
    }

    @Test
    void theServerStartWritesEveryKeyWithItsCommentAndDefault() {
        CommentedFileConfig file = read();
        assertEquals(72, countValues(file));
        assertEquals(1.25, file.<Double>get("mobs.bandit.goals.goalSelector.meleeAttackGoal.speedModifierDouble"));
        assertEquals(true, file.get("mobs.bandit.equipment.offhand.conditions.level.isNight"));
        assertEquals("minecraft:torch", file.get("mobs.bandit.equipment.offhand.item"));
        assertEquals(List.of("tfc:metal/helmet/copper", "tfc:metal/helmet/bronze"), file.get("mobs.bandit_archer.equipment.head.randomFromList"));
        assertEquals(30, file.<Number>get("mobs.bandit_archer.spawning.spawnWeight").intValue());
        // Each comment holds the description followed by the allowed range.
        assertEquals("Max health points.\nRange: 1.0 ~ 1024.0", ((CommentedConfig) file).getComment("mobs.bandit.attributes.maxHealth").trim());
    }

    @Test
    void editedValuesReachTheMobsAndInvalidOnesAreCorrected() throws Exception {
        // maxHealth 40 is in range; the knockback of 3.0 and spawn weight of 900 are not; the
        // empty offhand item and the list holding the number 7 are invalid.
        Map<String, Object> edits = Map.of("mobs.bandit.attributes.maxHealth", 40.0, "mobs.bandit.attributes.knockbackResistance", 3.0,
                "mobs.bandit.spawning.spawnWeight", 900, "mobs.bandit.equipment.offhand.item", "",
                "mobs.bandit.equipment.head.randomFromList", List.of("tfc:metal/helmet/copper", 7),
                "mobs.bandit.equipment.mainHand.setDamage.minFloat", 0.0, "mobs.bandit.equipment.mainHand.setDamage.maxFloat", 0.0);
        TestGame.withConfig(edits, () -> {
            assertEquals(40.0, MobConfig.SERVER.bandit.MAX_HEALTH.get());
            // The out-of-range numbers read back as 1.0 and 500.
            assertEquals(1.0, MobConfig.SERVER.bandit.KNOCKBACK_RESISTANCE.get());
            assertEquals(500, MobConfig.SERVER.bandit.SPAWN_WEIGHT.get());
            assertEquals("minecraft:torch", MobConfig.SERVER.bandit.EQUIP_OFFHAND_ITEM.get());
            // The bad list is replaced as a whole rather than filtered, even though its copper
            // entry was valid.
            assertEquals(List.of("tfc:metal/helmet/copper", "tfc:metal/helmet/bronze"), MobConfig.SERVER.bandit.EQUIP_HEAD_ITEMS.get());

            TestGame.copperSword();
            ServerLevel level = new ServerLevel();
            // The mainhand takes chance 0.5, index 0 and durability 0.0, and the four 0.99 rolls
            // miss the remaining slots.
            level.f_46441_ = TestGame.rolls(0.5, 0, 0.0, 0.99, 0.99, 0.99, 0.99);
            BanditEntity bandit = ModEntities.BANDIT.get().m_20615_(level);
            bandit.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL), MobSpawnType.NATURAL, null, null);
            // The spawned bandit's health follows the edited maxHealth.
            assertEquals(40.0F, bandit.m_21223_());
            // Equal bounds of 0 still leave one point of durability on the copper sword.
            assertEquals(199, bandit.m_6844_(EquipmentSlot.MAINHAND).m_41773_());
        });
    }

    @Test
    void aValueReadBeforeItsConfigIsLoadedThrows() {
        MobConfig.Server unloaded = new ForgeConfigSpec.Builder().configure(MobConfig.Server::new).getLeft();
        // A spec that was built but never loaded holds no values, so reading one throws.
        assertThrows(IllegalStateException.class, unloaded.bandit.MAX_HEALTH::get);
    }
}
