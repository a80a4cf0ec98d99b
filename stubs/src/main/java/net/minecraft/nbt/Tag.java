// Stand-in for Minecraft's Tag: one value of the game's NBT data.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag m_6426_();
}
