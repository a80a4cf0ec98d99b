// Stand-in for Forge's RegistryObject: looks its entry up by id once the registry holds it.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final ResourceLocation id;

    RegistryObject(ResourceKey<? extends Registry<?>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    public boolean isPresent() {
        return ForgeRegistries.byKey(registryKey).containsKey(id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (!isPresent()) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        // Looks the id up each call, where Forge returns a value it stored at registration.
        return (T) ForgeRegistries.byKey(registryKey).getValue(id);
    }
}
