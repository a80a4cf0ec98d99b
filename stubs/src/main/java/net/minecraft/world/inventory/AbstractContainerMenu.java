// Stand-in for Minecraft's AbstractContainerMenu: slots, and moving stacks between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;

    /**
     * containerId is dropped here; the game keeps it as the menu's id.
     */
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected static void m_38869_(Container container, int minSize) {
        if (container.m_6643_() < minSize) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
        }
    }

    protected Slot m_38897_(Slot slot) {
        // Only appends; the game also sets the slot's index to its place in the list.
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.distanceToSqr(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
    }

    /**
     * Moves the stack into slots start (inclusive) to end (exclusive): first onto stacks of the
     * same item and tag, then into the first empty slot that takes it. True if anything moved.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            ItemStack target = slot.m_7993_();
            if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                int max = slot.m_5866_(stack);
                int taken = Math.min(stack.m_41613_(), max - target.m_41613_());
                if (taken > 0) {
                    target.m_41769_(taken);
                    stack.m_41774_(taken);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
            Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
            if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(Math.min(stack.m_41613_(), slot.m_5866_(stack)));
                stack.m_41774_(placed.m_41613_());
                slot.m_5852_(placed);
                moved = true;
                break;
            }
        }
        return moved;
    }
}
