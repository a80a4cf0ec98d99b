// Stand-in for Minecraft's DoubleTag.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    public byte getId() {
        return 6;
    }

    public Tag m_6426_() {
        return this;
    }
}
