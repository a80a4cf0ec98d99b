// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() {
        return 9;
    }

    /** The id of the elements' type, 0 when empty. */
    public int getElementType() {
        // Taken from the first element, while the game's list also refuses elements of another
        // type.
        return isEmpty() ? 0 : get(0).getId();
    }

    public Tag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }

    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }
}
