// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag (damage lives in it).
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** Reads a stack written by save; an unknown id gives an empty stack. */
    public static ItemStack m_41712_(CompoundTag saved) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.getString("id"))), saved.m_128451_("Count"));
        if (saved.m_128425_("tag", 10)) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack.m_41619_() ? f_41583_ : stack;
    }

    public CompoundTag m_41739_(CompoundTag saved) {
        saved.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Count is written as an int, where the game writes a byte.
        saved.m_128405_("Count", count);
        if (tag != null) saved.m_128365_("tag", tag.m_6426_());
        return saved;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public int m_41741_() {
        return m_41720_().getMaxStackSize(this);
    }

    public boolean m_41763_() {
        // Ignores the Unbreakable flag in the tag, which makes the game treat the stack as not
        // damageable.
        return !m_41619_() && m_41776_() > 0;
    }

    public int m_41776_() {
        return m_41720_().getMaxDamage(this);
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    /** Removes a key; a tag left empty is dropped. */
    public void m_41749_(String key) {
        if (tag != null && tag.m_128441_(key)) {
            tag.m_128473_(key);
            if (tag.m_128456_()) tag = null;
        }
    }

    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag stackTag = m_41784_();
        if (!stackTag.m_128425_("Enchantments", 9)) stackTag.m_128365_("Enchantments", new ListTag());
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
        // The level is stored as an int, where the game stores a short.
        entry.m_128405_("lvl", level);
        stackTag.m_128437_("Enchantments", 10).add(entry);
    }

    public Component m_41786_() {
        // Always the translated item name; the game first uses a custom name from the display tag.
        return Component.m_237115_(m_41720_().m_5524_());
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
