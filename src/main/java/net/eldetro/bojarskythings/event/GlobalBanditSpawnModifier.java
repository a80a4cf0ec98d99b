/*
 * Adds bandit and bandit archer spawns to the monster spawn list of biomes in the tfc namespace,
 * with weights and group sizes read from the server mob config. Forge calls modify per biome and
 * phase, and only the ADD phase does anything. Each biome must pass a namespace filter and then a
 * tag exclusion list before either spawn entry is built. The codec side is a unit codec registered
 * in ModBusEvents, so the modifier carries no fields and every decoded instance behaves the same.
 */
package net.eldetro.bojarskythings.event;

import com.mojang.serialization.Codec;

import net.eldetro.bojarskythings.EldetroThings;
import net.eldetro.bojarskythings.config.MobConfig;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;

public class GlobalBanditSpawnModifier implements BiomeModifier {

    @Override
    public void modify(Holder<Biome> biomeHolder, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        if (phase == Phase.ADD) {
            // A holder with no resource key yields null here and is skipped by the check below, as
            // is any biome whose namespace is not exactly tfc.
            final ResourceLocation biomeName = biomeHolder.m_203543_().map(ResourceKey::m_135782_).orElse(null);

            if (biomeName == null || !"tfc".equals(biomeName.m_135827_())) {
                return;
            }

            // A biome carrying any one of these vanilla tags or Forge's void tag gets neither
            // spawn, whatever the config weights are.
            if (biomeHolder.m_203656_(BiomeTags.f_207603_) ||
                    biomeHolder.m_203656_(BiomeTags.f_207602_) ||
                    biomeHolder.m_203656_(BiomeTags.f_207605_) ||
                    biomeHolder.m_203656_(BiomeTags.f_207604_) ||
                    biomeHolder.m_203656_(BiomeTags.f_207612_) ||
                    biomeHolder.m_203656_(BiomeTags.f_215818_) ||
                    biomeHolder.m_203656_(Tags.Biomes.IS_VOID)) {
                return;
            }

            final int banditSpawnWeight = MobConfig.SERVER.bandit.SPAWN_WEIGHT.get();
            // A weight of zero or less turns the bandit spawn off without touching the archer
            // entry; e.g. a bandit weight of 0 with an archer weight of 5 adds only archers.
            if (banditSpawnWeight > 0) {
                MobSpawnSettings.SpawnerData banditSpawnerData = new MobSpawnSettings.SpawnerData(
                        ModEntities.BANDIT.get(),
                        banditSpawnWeight,
                        MobConfig.SERVER.bandit.SPAWN_MIN_GROUP_SIZE.get(),
                        MobConfig.SERVER.bandit.SPAWN_MAX_GROUP_SIZE.get()
                );
                // Entries go into the MONSTER category, so their weight is weighed against that
                // biome's other monster entries.
                builder.getMobSpawnSettings().m_48376_(MobCategory.MONSTER, banditSpawnerData);
                EldetroThings.getLogger().debug("GlobalBanditSpawnModifier added Bandit spawn to TFC biome: " + biomeName);
            }

            final int archerSpawnWeight = MobConfig.SERVER.banditArcher.SPAWN_WEIGHT.get();
            if (archerSpawnWeight > 0) {
                MobSpawnSettings.SpawnerData archerSpawnerData = new MobSpawnSettings.SpawnerData(
                        ModEntities.BANDIT_ARCHER.get(),
                        archerSpawnWeight,
                        MobConfig.SERVER.banditArcher.SPAWN_MIN_GROUP_SIZE.get(),
                        MobConfig.SERVER.banditArcher.SPAWN_MAX_GROUP_SIZE.get()
                );
                builder.getMobSpawnSettings().m_48376_(MobCategory.MONSTER, archerSpawnerData);
                EldetroThings.getLogger().debug("GlobalBanditSpawnModifier added Bandit Archer spawn to TFC biome: " + biomeName);
            }
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        // Returns the codec registered under global_bandit_spawner in ModBusEvents rather than
        // building a new one, so serialization goes through the registered instance.
        return ModBusEvents.GLOBAL_BANDIT_SPAWN_MODIFIER_CODEC.get();
    }

    public static Codec<GlobalBanditSpawnModifier> makeCodec() {
        // Codec.unit encodes nothing and decodes to a new GlobalBanditSpawnModifier each time.
        return Codec.unit(GlobalBanditSpawnModifier::new);
    }
}
