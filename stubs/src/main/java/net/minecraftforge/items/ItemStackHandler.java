// Stand-in for Forge's ItemStackHandler: slots of stacks, saved as an "Items" list.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    protected int getStackLimit(int slot, ItemStack stack) {
        return Math.min(getSlotLimit(slot), stack.m_41741_());
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /** Returns what did not fit. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        if (!existing.m_41619_() && !ItemStack.m_150942_(existing, stack)) return stack;
        int room = getStackLimit(slot, stack) - existing.m_41613_();
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(existing.m_41613_() + moved);
            stacks.set(slot, placed);
            onContentsChanged(slot);
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41764_(stack.m_41613_() - moved);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    /** Returns what was taken. */
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        int taken = Math.min(amount, existing.m_41613_());
        ItemStack result = existing.m_41777_();
        result.m_41764_(taken);
        if (!simulate) {
            ItemStack rest = existing.m_41777_();
            rest.m_41764_(existing.m_41613_() - taken);
            stacks.set(slot, rest.m_41619_() ? ItemStack.f_41583_ : rest);
            onContentsChanged(slot);
        }
        return result;
    }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128405_("Slot", i);
                items.add(stacks.get(i).m_41739_(item));
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Items", items);
        tag.m_128405_("Size", stacks.size());
        return tag;
    }

    /**
     * Forge's handler also calls an onLoad hook after reading the tag; this stub has no such hook.
     */
    public void deserializeNBT(CompoundTag tag) {
        stacks = new ArrayList<>(Collections.nCopies(tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size(), ItemStack.f_41583_));
        for (Tag entry : tag.m_128437_("Items", 10)) {
            CompoundTag item = (CompoundTag) entry;
            int slot = item.m_128451_("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.m_41712_(item));
        }
    }

    protected void onContentsChanged(int slot) {
    }
}
