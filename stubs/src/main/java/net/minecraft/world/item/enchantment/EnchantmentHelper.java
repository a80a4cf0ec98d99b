// Stand-in for Minecraft's EnchantmentHelper: reads and writes a stack's "Enchantments" list.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return m_44831_(stack).getOrDefault(enchantment, 0);
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return enchantments;
        // Reads Enchantments for every stack and leaves levels unclamped, where the game reads
        // StoredEnchantments for enchanted books and clamps levels to 0 to 255.
        for (Tag entry : tag.m_128437_("Enchantments", 10)) {
            CompoundTag compound = (CompoundTag) entry;
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(compound.getString("id")));
            if (enchantment != null) enchantments.put(enchantment, compound.m_128451_("lvl"));
        }
        return enchantments;
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        enchantments.forEach((enchantment, level) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(enchantment)));
            entry.m_128405_("lvl", level);
            list.add(entry);
        });
        if (list.isEmpty()) {
            stack.m_41749_("Enchantments");
        } else {
            stack.m_41784_().m_128365_("Enchantments", list);
        }
    }
}
