package net.eldetro.bojarskythings.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    /**
     * Entries are only built once this register is attached to the mod event bus and the registry
     * event fires.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "bojarskythings");

    // Register the Sharpened enchantment.
    public static final RegistryObject<Enchantment> SHARPENED =
            ENCHANTMENTS.register("sharpened", // The registry name will be "sharpened"
                    () -> new SharpenedEnchantment(Enchantment.Rarity.UNCOMMON));

    // Custom Enchantment class that targets melee weapons (EnchantmentCategory.WEAPON) in the main hand.
    public static class SharpenedEnchantment extends Enchantment {
        /**
         * Only the main-hand slot is listed, so the enchantment counts only for an item held
         * there.
         */
        public SharpenedEnchantment(Enchantment.Rarity rarity) {
            // EnchantmentCategory.WEAPON: This means the enchantment can be applied to melee weapons.
            // We also explicitly define the slots for melee weapons.
            super(rarity, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
        }

        @Override
        public int m_6586_() {
            return 9; // This will allow levels I through IX
        }

        /**
         * Level 1 needs 10 and each level adds 5, so level 5 needs 30 and level 9 needs 50.
         */
        @Override
        public int m_6183_(int level) {
            // The minimum experience level required to get this enchantment at the given level.
            return 10 + 5 * (level - 1);
        }

        @Override
        public int m_6175_(int level) {
            // The maximum experience level cost for the given enchantment level.
            return this.m_6183_(level) + 20;
        }
    }
}
