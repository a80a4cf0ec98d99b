// Stand-in for Forge's SlotItemHandler: a menu slot backed by an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Forge's class also routes pickup and removal through the handler's extractItem; here they fall
 * to Slot's own methods on the empty container.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int handlerIndex;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.handler = handler;
        this.handlerIndex = index;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && handler.isItemValid(handlerIndex, stack);
    }

    @Override
    public ItemStack m_7993_() {
        return handler.getStackInSlot(handlerIndex);
    }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) handler).setStackInSlot(handlerIndex, stack);
        m_6654_();
    }

    @Override
    public void m_6654_() {
    }

    @Override
    public int m_6641_() {
        return handler.getSlotLimit(handlerIndex);
    }
}
