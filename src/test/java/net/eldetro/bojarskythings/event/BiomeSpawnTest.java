/*
 * Checks the bandit biome modifier from four sides: data generation must write a JSON file
 * identical to the shipped one, the modifier must add both bandit mobs to tfc biomes in the ADD
 * phase unless an excluded tag is present, a config weight of zero must drop that mob, and its
 * codec must be the one registered under bojarskythings:global_bandit_spawner. Every spawn check
 * goes through spawnsFor, which boots the test game first so registries and config are ready.
 */
package net.eldetro.bojarskythings.event;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class BiomeSpawnTest {

    /**
     * Runs the modifier once on a new biome holder and returns only the MONSTER spawners it put in
     * the builder; a null biome gives a holder with a null key.
     */
    private static List<SpawnerData> spawnsFor(ResourceLocation biome, BiomeModifier.Phase phase, Set<TagKey<Biome>> tags) {
        TestGame.boot();
        ResourceKey<Biome> key = biome == null ? null : ResourceKey.m_135785_(BiomeTags.BIOME, biome);
        ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder();
        new GlobalBanditSpawnModifier().modify(new Holder.Reference<>(key, new Biome(), tags), phase, builder);
        return builder.getMobSpawnSettings().getSpawner(MobCategory.MONSTER);
    }

    @Test
    void dataGenerationWritesTheShippedBiomeModifierFile() throws Exception {
        // A fresh temporary directory keeps files from an earlier run from satisfying the check.
        Path output = Files.createTempDirectory("bojarskythings-data");
        Launcher.runData(TestGame.boot(), output);
        byte[] written = Files.readAllBytes(output.resolve("data/bojarskythings/forge/biome_modifier/add_global_bandit_spawns.json"));
        assertTrue(new String(written).contains("\"type\": \"bojarskythings:global_bandit_spawner\""));
        try (var shipped = getClass().getResourceAsStream("/data/bojarskythings/forge/biome_modifier/add_global_bandit_spawns.json")) {
            // Byte equality means the shipped JSON must be regenerated whenever the generator's
            // output changes, even in whitespace.
            assertArrayEquals(shipped.readAllBytes(), written);
        }
    }

    @Test
    void tfcBiomesGetBothMobsWithTheirConfiguredWeights() {
        List<SpawnerData> spawns = spawnsFor(new ResourceLocation("tfc", "plains"), BiomeModifier.Phase.ADD, Set.of());
        // Order counts: bandit with weight 100 and group size 1 to 2, then archer with weight 30
        // and group size 1 to 3.
        assertEquals(List.of(new SpawnerData(ModEntities.BANDIT.get(), 100, 1, 2), new SpawnerData(ModEntities.BANDIT_ARCHER.get(), 30, 1, 3)), spawns);
    }

    @Test
    void otherBiomesExcludedTagsKeylessHoldersAndOtherPhasesGetNothing() {
        ResourceLocation tfcPlains = new ResourceLocation("tfc", "plains");
        assertTrue(spawnsFor(new ResourceLocation("minecraft", "plains"), BiomeModifier.Phase.ADD, Set.of()).isEmpty());
        assertTrue(spawnsFor(null, BiomeModifier.Phase.ADD, Set.of()).isEmpty());
        // This is the same tfc biome as the passing case, so only the MODIFY phase keeps the
        // spawns out.
        assertTrue(spawnsFor(tfcPlains, BiomeModifier.Phase.MODIFY, Set.of()).isEmpty());
        // Each tag is tried alone with its name as the failure message, so one missing exclusion
        // is named in the report.
        for (TagKey<Biome> tag : List.of(BiomeTags.f_207602_, BiomeTags.f_207603_, BiomeTags.f_207604_, BiomeTags.f_207605_,
                BiomeTags.f_207612_, BiomeTags.f_215818_, Tags.Biomes.IS_VOID)) {
            assertTrue(spawnsFor(tfcPlains, BiomeModifier.Phase.ADD, Set.of(tag)).isEmpty(), tag.toString());
        }
    }

    @Test
    void aWeightOfZeroLeavesThatMobOut() throws Exception {
        // Only the bandit weight is overridden, so the archer must remain as the sole entry.
        TestGame.withConfig(Map.of("mobs.bandit.spawning.spawnWeight", 0), () -> {
            List<SpawnerData> spawns = spawnsFor(new ResourceLocation("tfc", "plains"), BiomeModifier.Phase.ADD, Set.of());
            assertEquals(1, spawns.size());
            assertSame(ModEntities.BANDIT_ARCHER.get(), spawns.get(0).type());
        });
    }

    @Test
    void theCodecIsTheRegisteredSerializerAndMakesTheModifier() {
        TestGame.boot();
        GlobalBanditSpawnModifier modifier = new GlobalBanditSpawnModifier();
        // assertSame requires the exact instance held in the Forge registry.
        assertSame(ForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get().getValue(new ResourceLocation("bojarskythings", "global_bandit_spawner")), modifier.codec());
        assertInstanceOf(GlobalBanditSpawnModifier.class, modifier.codec().decode(new JsonObject()));
    }
}
