// Stand-in for Minecraft's IntArrayTag (UUIDs are stored as one).
package net.minecraft.nbt;

import java.util.Arrays;

public record IntArrayTag(int[] value) implements Tag {
    public byte getId() {
        return 11;
    }

    public Tag m_6426_() {
        return new IntArrayTag(value.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayTag other && Arrays.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }
}
