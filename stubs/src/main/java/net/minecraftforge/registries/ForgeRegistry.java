// Stand-in for Forge's ForgeRegistry: ids and values both ways, in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> registryKey;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> registryKey, ResourceLocation defaultKey) {
        this.registryKey = registryKey;
        this.defaultKey = defaultKey;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return registryKey;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (values.containsKey(key) || keys.containsKey(value)) {
            throw new IllegalArgumentException("Duplicate registration of " + key + " in " + registryKey.location());
        }
        values.put(key, value);
        keys.put(value, key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V value = values.get(key);
        return value != null || defaultKey == null ? value : values.get(defaultKey);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return values.containsKey(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        // A live, writable view of the id map, where Forge returns a read-only set.
        return values.keySet();
    }
}
