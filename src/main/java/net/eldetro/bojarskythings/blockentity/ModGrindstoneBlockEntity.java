/*
 * Holds a one-slot inventory for sharpening stones, saves it under the "inventory" tag and offers
 * it both as a Forge item handler capability and through ModGrindstoneMenu. The capability exists
 * only between onLoad and invalidateCaps; before onLoad it is an empty optional. The stone helpers
 * read and change the same handler, so every change, including consumption, runs through
 * onContentsChanged.
 */
package net.eldetro.bojarskythings.blockentity;

import net.eldetro.bojarskythings.items.ModItems;
import net.eldetro.bojarskythings.screen.ModGrindstoneMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity for Mod Grindstone.
 * Stores a sharpening stone for the grinding process.
 */
public class ModGrindstoneBlockEntity extends BlockEntity implements MenuProvider {

    /** Inventory has 1 slot: sharpening stone */
    public static final int INVENTORY_SIZE = 1;

    /** Slot index for sharpening stone */
    public static final int STONE_SLOT_INDEX = 0;

    private final ItemStackHandler itemHandler = new ItemStackHandler(INVENTORY_SIZE) {
        @Override
        protected void onContentsChanged(int slot) {
            // Marks the entity changed so the new contents are saved.
            m_6596_();
            // Neighbours are notified only when a level is attached and its m_5776_ check is
            // false.
            if (f_58857_ != null && !f_58857_.m_5776_()) {
                f_58857_.m_46717_(m_58899_(), m_58900_().m_60734_());
            }
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // Only allow sharpening stones
            var item = stack.m_41720_();
            // Accepts exactly the three stone items; any other item is refused on insert.
            return item == ModItems.SHARPENING_STONE_1.get()
                    || item == ModItems.SHARPENING_STONE_2.get()
                    || item == ModItems.SHARPENING_STONE_3.get();
        }

        @Override
        public int getSlotLimit(int slot) {
            // ItemStackHandler caps a stack at the lower of this and the item's own max stack
            // size.
            return 16; // Allow stacking multiple stones
        }
    };

    /**
     * Starts empty so capability queries made before onLoad find nothing.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    public ModGrindstoneBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MOD_GRINDSTONE_BE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.bojarskythings.mod_grindstone");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new ModGrindstoneMenu(id, playerInventory, this);
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Every side gets the same handler, since side is ignored here.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The optional is built lazily around the one itemHandler, so all holders share the same
        // inventory.
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Holders of the optional see it as invalid afterwards and must not keep using the
        // handler.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // The inventory tag is written before the superclass adds its own data.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // With no inventory tag, the current contents are kept rather than cleared.
        if (nbt.m_128441_("inventory")) {
            itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        }
    }

    /**
     * Get the sharpening stone in the slot.
     */
    public ItemStack getStoneInSlot() {
        return itemHandler.getStackInSlot(STONE_SLOT_INDEX);
    }

    /**
     * Check if there's a valid sharpening stone in the slot.
     */
    public boolean hasStoneInSlot() {
        ItemStack stack = getStoneInSlot();
        // The item check is repeated because stacks loaded from saved data bypass isItemValid.
        if (stack.m_41619_()) return false;

        var item = stack.m_41720_();
        return item == ModItems.SHARPENING_STONE_1.get()
                || item == ModItems.SHARPENING_STONE_2.get()
                || item == ModItems.SHARPENING_STONE_3.get();
    }

    /**
     * Remove one stone from the slot (for consumption).
     */
    public void consumeStoneFromSlot() {
        // Takes one item and commits it; on an empty slot it returns an empty stack and changes
        // nothing.
        itemHandler.extractItem(STONE_SLOT_INDEX, 1, false);
    }

    /**
     * Drop all contents at the given position.
     */
    public void dropContents(Level level, BlockPos pos) {
        // The handler's stacks are copied into a temporary container of equal size so the shared
        // drop helper can scatter them at pos.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(level, pos, inventory);
    }
}
