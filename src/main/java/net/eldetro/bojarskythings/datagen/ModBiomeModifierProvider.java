package net.eldetro.bojarskythings.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.eldetro.bojarskythings.EldetroThings;
import net.eldetro.bojarskythings.event.GlobalBanditSpawnModifier;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Data-generation provider that writes the global bandit spawn biome modifier as a datapack entry.
 * Only entries in the bojarskythings namespace are emitted, because of the Set.of filter passed to
 * the superclass.
 */
public class ModBiomeModifierProvider extends DatapackBuiltinEntriesProvider {

    // Defines a key for your Biome Modifier. This allows it to be identified if needed.
    public static final ResourceKey<BiomeModifier> ADD_GLOBAL_BANDIT_SPAWNS = ResourceKey.m_135785_(
            ForgeRegistries.Keys.BIOME_MODIFIERS,
            new ResourceLocation("bojarskythings", "add_global_bandit_spawns"));

    /**
     * Constructor for the provider.
     *
     * @param output The Pack Output provided by the DataGenerator.
     * @param registries A future for the registry lookup, provided by the DataGenerator.
     */
    public ModBiomeModifierProvider(PackOutput output,
                                    CompletableFuture<HolderLookup.Provider> registries) {
        // Call the superclass constructor with the required arguments.
        super(output, registries, BUILDER, Set.of("bojarskythings"));
    }

    /**
     * This static field holds the RegistrySetBuilder, which defines
     * the specific registries and the content to be added.
     */
    private static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, context -> {
                // These log lines run when the builder's bootstrap runs during data generation,
                // not when a world loads the modifier.
                EldetroThings.getLogger().info("ModBiomeModifierProvider: Registering GlobalBanditSpawnModifier.");

                // The key's namespace must stay bojarskythings, otherwise the namespace filter
                // drops this entry from the generated output.
                context.m_255272_(ADD_GLOBAL_BANDIT_SPAWNS,
                        new GlobalBanditSpawnModifier());
                EldetroThings.getLogger().info("ModBiomeModifierProvider: GlobalBanditSpawnModifier registered.");
            });

    /**
     * Provides a custom name for the provider, shown in data generation logs.
     *
     * @return A descriptive name for this provider.
     */
    @Override
    public String m_6055_() {
        // Identifies this provider in data generation output, so keep it distinct from other
        // providers' names.
        return "EldetroThings Biome Modifiers";
    }
}
