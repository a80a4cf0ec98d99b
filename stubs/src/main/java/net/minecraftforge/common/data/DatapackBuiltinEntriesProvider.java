// Stand-in for Forge's DatapackBuiltinEntriesProvider: writes the builder's entries of the given
// namespaces as JSON under data/<namespace>/<registry>/. Biome modifiers are written with the id
// of their codec as "type".
package net.minecraftforge.common.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    protected DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Entries come from the builder alone; Forge's provider patches them onto the given
        // registries first.
        return registries.thenRun(() -> builder.build().forEach((registryKey, entries) -> entries.forEach((key, value) -> {
            ResourceLocation registry = registryKey.location();
            ResourceLocation id = key.location();
            if (!modIds.contains(id.m_135827_())) return;
            String folder = "minecraft".equals(registry.m_135827_()) ? registry.getPath() : registry.m_135827_() + "/" + registry.getPath();
            Path path = output.getOutputFolder().resolve("data/" + id.m_135827_() + "/" + folder + "/" + id.getPath() + ".json");
            String json = new GsonBuilder().setPrettyPrinting().create().toJson(encode(value)) + "\n";
            try {
                cache.writeIfNeeded(path, json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        })));
    }

    @SuppressWarnings("unchecked")
    private static JsonObject encode(Object value) {
        // Only biome modifiers can be written here; Forge's provider encodes an entry of any
        // data-pack registry through that registry's codec, where this stub throws.
        if (!(value instanceof BiomeModifier modifier)) {
            throw new IllegalArgumentException("No codec for " + value);
        }
        Codec<BiomeModifier> codec = (Codec<BiomeModifier>) modifier.codec();
        ResourceLocation type = ForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get().getKey(codec);
        if (type == null) throw new IllegalStateException("Codec of " + value + " is not registered");
        JsonObject json = new JsonObject();
        json.addProperty("type", type.toString());
        codec.encode(modifier).entrySet().forEach(field -> json.add(field.getKey(), field.getValue()));
        return json;
    }
}
