// Stand-in for Minecraft's BootstapContext: collects the entries a bootstrap registers.
package net.minecraft.data.worldgen;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class BootstapContext<T> {
    private final Map<ResourceKey<T>, T> entries = new LinkedHashMap<>();

    /**
     * Returns nothing, whereas the game's register returns the new holder.
     */
    public void m_255272_(ResourceKey<T> key, T value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate entry " + key.location());
    }

    public Map<ResourceKey<T>, T> entries() {
        return entries;
    }
}
