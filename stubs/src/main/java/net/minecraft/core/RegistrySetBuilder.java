// Stand-in for Minecraft's RegistrySetBuilder: bootstraps that fill datapack registries.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.put(key, bootstrap);
        return this;
    }

    /** Runs every bootstrap; returns each registry's entries. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<ResourceKey<? extends Registry<?>>, Map<? extends ResourceKey<?>, ?>> build() {
        // The game's build takes a registry access and returns a lookup provider; this returns the
        // raw entries of each registry.
        Map<ResourceKey<? extends Registry<?>>, Map<? extends ResourceKey<?>, ?>> built = new LinkedHashMap<>();
        bootstraps.forEach((key, bootstrap) -> {
            BootstapContext context = new BootstapContext<>();
            ((RegistryBootstrap) bootstrap).run(context);
            built.put(key, context.entries());
        });
        return built;
    }

    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }
}
