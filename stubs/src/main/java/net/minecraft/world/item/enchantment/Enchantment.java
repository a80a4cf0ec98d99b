// Stand-in for Minecraft's Enchantment: levels and costs.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public abstract class Enchantment {
    /**
     * Rarity, category and slots are dropped; the game keeps them.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
    }

    public int m_6586_() {
        return 1;
    }

    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    public enum Rarity { COMMON, UNCOMMON }
}
