// Stand-in for Minecraft's EnchantmentCategory.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory { WEAPON }
