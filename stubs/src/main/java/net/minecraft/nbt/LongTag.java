// Stand-in for Minecraft's LongTag.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    public byte getId() {
        return 4;
    }

    public Tag m_6426_() {
        return this;
    }
}
