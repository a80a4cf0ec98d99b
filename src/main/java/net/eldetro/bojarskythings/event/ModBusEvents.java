/*
 * Wires the bandit entities into the mod event bus. It owns the deferred register holding the
 * GlobalBanditSpawnModifier codec, supplies attribute sets for both bandit types and registers
 * their ground spawn placements. It also adds the biome modifier provider to data generation. The
 * attribute and placement handlers both call get() on ModEntities registry objects.
 */
package net.eldetro.bojarskythings.event;

import com.mojang.serialization.Codec;

import net.eldetro.bojarskythings.EldetroThings;
import net.eldetro.bojarskythings.datagen.ModBiomeModifierProvider;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.eldetro.bojarskythings.entity.custom.BanditArcherEntity;
import net.eldetro.bojarskythings.entity.custom.BanditEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "bojarskythings", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvents {

    /**
     * Biome modifier codecs live in Forge's serializer registry under the bojarskythings
     * namespace. The entry below is the one GlobalBanditSpawnModifier.codec() returns.
     */
    public static final DeferredRegister<Codec<? extends BiomeModifier>> BIOME_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, "bojarskythings");

    public static final RegistryObject<Codec<GlobalBanditSpawnModifier>> GLOBAL_BANDIT_SPAWN_MODIFIER_CODEC =
            BIOME_MODIFIERS.register("global_bandit_spawner", GlobalBanditSpawnModifier::makeCodec);

    @SubscribeEvent
    public static void registerAttributes(final EntityAttributeCreationEvent event) {
        // Each entity type gets the attribute set built from its own createAttributes, so the two
        // bandit types can differ in their stats.
        event.put(ModEntities.BANDIT.get(), BanditEntity.createAttributes().m_22265_());
        event.put(ModEntities.BANDIT_ARCHER.get(), BanditArcherEntity.createAttributes().m_22265_());
        EldetroThings.getLogger().info("Registered attributes for Bandit and Bandit Archer.");
    }

    @SubscribeEvent
    public static void registerSpawnPlacements(final SpawnPlacementRegisterEvent event) {
        // Operation.OR combines BanditEntity's spawn rule with any predicate already registered
        // for this type, so a spawn passes if either one allows it. Placement is on the ground, at
        // the motion-blocking-no-leaves heightmap.
        event.register(ModEntities.BANDIT.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BanditEntity::checkBanditSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);
        event.register(ModEntities.BANDIT_ARCHER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BanditArcherEntity::checkBanditArcherSpawnRules,
                SpawnPlacementRegisterEvent.Operation.OR);
        EldetroThings.getLogger().info("Attempted to register custom spawn placements for all bandits.");
    }

    /**
     * Hands the biome modifier provider to the data generator, which writes its file into the
     * mod's generated resources.
     */
    @SubscribeEvent
    public static void gatherData(final GatherDataEvent event) {
        // The provider is added only when the run includes server data, and it receives the lookup
        // provider so it can resolve registries while writing.
        event.getGenerator().addProvider(event.includeServer(),
                new ModBiomeModifierProvider(event.getGenerator().getPackOutput(), event.getLookupProvider()));
    }
}
