// Stand-in for Forge's IItemHandler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/**
 * Forge's interface also declares getSlots and extractItem.
 */
public interface IItemHandler {
    ItemStack getStackInSlot(int slot);

    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
