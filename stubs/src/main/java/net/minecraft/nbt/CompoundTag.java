// Stand-in for Minecraft's CompoundTag: named tags in insertion order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() {
        return 10;
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    public void m_128356_(String key, long value) {
        tags.put(key, new LongTag(value));
    }

    public void m_128347_(String key, double value) {
        tags.put(key, new DoubleTag(value));
    }

    public void m_128359_(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public void m_128362_(String key, UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public UUID m_128342_(String key) {
        // A missing tag, or one that is not a four-int array, gives a UUID of zeros here, while
        // the game throws.
        int[] v = tags.get(key) instanceof IntArrayTag array && array.value().length == 4 ? array.value() : new int[4];
        return new UUID((long) v[0] << 32 | (v[1] & 0xFFFFFFFFL), (long) v[2] << 32 | (v[3] & 0xFFFFFFFFL));
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        // Ids are compared exactly, so 99 matches nothing here, while in the game it matches any
        // numeric tag.
        return tag != null && tag.getId() == type;
    }

    /**
     * Only int, long and double tags convert here, and doubles are cast, so -1.5 gives -1. The
     * game reads any numeric tag and floors doubles, giving -2.
     */
    public int m_128451_(String key) {
        Tag tag = tags.get(key);
        if (tag instanceof IntTag t) return t.value();
        if (tag instanceof LongTag t) return (int) t.value();
        if (tag instanceof DoubleTag t) return (int) t.value();
        return 0;
    }

    /**
     * A double tag gives 0 here, while the game converts any numeric tag.
     */
    public long m_128454_(String key) {
        Tag tag = tags.get(key);
        if (tag instanceof LongTag t) return t.value();
        if (tag instanceof IntTag t) return t.value();
        return 0L;
    }

    /**
     * Only a double tag is read, so an int tag gives 0.0 here, while the game converts it.
     */
    public double getDouble(String key) {
        return tags.get(key) instanceof DoubleTag t ? t.value() : 0.0D;
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag t ? t.value() : "";
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == elementType)) {
            return list;
        }
        return new ListTag();
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public boolean m_128456_() {
        return tags.isEmpty();
    }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && tags.equals(other.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
