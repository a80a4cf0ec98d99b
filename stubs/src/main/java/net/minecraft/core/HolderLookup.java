// Stand-in for Minecraft's HolderLookup: the data generator hands a provider of it along.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
