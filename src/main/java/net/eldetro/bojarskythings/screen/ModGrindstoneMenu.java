/*
 * Builds the container menu for the grindstone: 27 main-inventory slots as menu indices 0–26, 9
 * hotbar slots as 27–35, and one block-entity slot at 36 that takes only the three numbered
 * sharpening stones. The buffer constructor reads a value from the FriendlyByteBuf and looks up
 * the block entity there in the player's level; the other constructor takes the block entity
 * directly. m_7648_ moves a clicked stack between these index ranges, and m_6875_ checks the
 * player against the block entity's position and the MOD_GRINDSTONE block.
 */
package net.eldetro.bojarskythings.screen;

import net.eldetro.bojarskythings.block.ModBlocks;
import net.eldetro.bojarskythings.blockentity.ModGrindstoneBlockEntity;
import net.eldetro.bojarskythings.items.ModItems;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class ModGrindstoneMenu extends AbstractContainerMenu {

    private final ModGrindstoneBlockEntity blockEntity;
    private final Level level;

    /**
     * These constants follow the add order in the constructor, so the block-entity slot index is 0
     * + 9 + 27 = 36.
     */
    private static final int HOTBAR_SLOT_COUNT = 9;
    private static final int PLAYER_INVENTORY_ROW_COUNT = 3;
    private static final int PLAYER_INVENTORY_COLUMN_COUNT = 9;
    private static final int PLAYER_INVENTORY_SLOT_COUNT = PLAYER_INVENTORY_COLUMN_COUNT * PLAYER_INVENTORY_ROW_COUNT;
    private static final int VANILLA_SLOT_COUNT = HOTBAR_SLOT_COUNT + PLAYER_INVENTORY_SLOT_COUNT;
    private static final int VANILLA_FIRST_SLOT_INDEX = 0;
    private static final int TE_INVENTORY_FIRST_SLOT_INDEX = VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT;
    private static final int TE_INVENTORY_SLOT_COUNT = 1;

    public ModGrindstoneMenu(int windowId, Inventory playerInventory, ModGrindstoneBlockEntity blockEntity) {
        super(ModMenuTypes.MOD_GRINDSTONE_MENU.get(), windowId);
        this.blockEntity = blockEntity;
        this.level = playerInventory.f_35978_.m_9236_();

        m_38869_(playerInventory, 1);

        // Order matters: m_7648_'s ranges assume the inventory rows come first, then the hotbar,
        // then the grindstone slot.
        addPlayerInventory(playerInventory);
        addPlayerHotbar(playerInventory);
        addBlockEntityInventory();
    }

    public ModGrindstoneMenu(int windowId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(windowId, playerInventory, getBlockEntity(playerInventory, extraData));
    }

    /**
     * Throws rather than returning null, so the menu never holds a null or wrongly typed block
     * entity; the IllegalStateException message includes whatever was found.
     */
    private static ModGrindstoneBlockEntity getBlockEntity(Inventory playerInventory, FriendlyByteBuf data) {
        if (playerInventory == null || data == null) {
            throw new IllegalArgumentException("Player Inventory or Extra Data cannot be null!");
        }

        // The sender must have written the same value that m_130135_ reads here, or the lookup
        // lands on the wrong block entity.
        BlockEntity blockEntity = playerInventory.f_35978_.m_9236_().m_7702_(data.m_130135_());
        if (blockEntity instanceof ModGrindstoneBlockEntity) {
            return (ModGrindstoneBlockEntity) blockEntity;
        }
        throw new IllegalStateException("Block entity is not correct! " + blockEntity);
    }

    private void addBlockEntityInventory() {
        // If the ITEM_HANDLER capability is absent, ifPresent skips this, and the menu then has
        // only the 36 player slots.
        blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> this.m_38897_(new SlotItemHandler(handler, ModGrindstoneBlockEntity.STONE_SLOT_INDEX, 80, 35) {
            // Only sharpening stones may be placed in the grindstone slot
            @Override
            public boolean m_5857_(@NotNull ItemStack stack) {
                // Same three items as the isSharpeningStone test in m_7648_; both lists must
                // change together or shift-clicks and manual placement disagree.
                Item item = stack.m_41720_();
                return item == ModItems.SHARPENING_STONE_1.get() ||
                        item == ModItems.SHARPENING_STONE_2.get() ||
                        item == ModItems.SHARPENING_STONE_3.get();
            }

            @Override
            public int m_6641_() {
                // The stack limit comes from the handler for STONE_SLOT_INDEX, not from the item.
                return handler.getSlotLimit(ModGrindstoneBlockEntity.STONE_SLOT_INDEX);
            }
        }));
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < PLAYER_INVENTORY_ROW_COUNT; ++i) {
            for (int l = 0; l < PLAYER_INVENTORY_COLUMN_COUNT; ++l) {
                // The container index skips the 9 hotbar entries: row 1, column 2 maps to 2 + 1*9
                // + 9 = 20, drawn at (8 + 36, 84 + 18) = (44, 102).
                this.m_38897_(new Slot(playerInventory, l + i * PLAYER_INVENTORY_COLUMN_COUNT + HOTBAR_SLOT_COUNT, 8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int i = 0; i < HOTBAR_SLOT_COUNT; ++i) {
            // Hotbar entries use container indices 0–8, drawn at y 142, below the last inventory
            // row at 84 + 2*18 = 120.
            this.m_38897_(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        // Player-side click: stones go only to the grindstone slot, so a stone that cannot fit
        // there is not moved between hotbar and inventory instead.
        if (index >= VANILLA_FIRST_SLOT_INDEX && index < (VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT)) {
            Item sourceItem = sourceStack.m_41720_();
            boolean isSharpeningStone = sourceItem == ModItems.SHARPENING_STONE_1.get() ||
                    sourceItem == ModItems.SHARPENING_STONE_2.get() ||
                    sourceItem == ModItems.SHARPENING_STONE_3.get();

            if (isSharpeningStone) {
                if (!this.m_38903_(sourceStack, TE_INVENTORY_FIRST_SLOT_INDEX, TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < (VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT) && index >= VANILLA_FIRST_SLOT_INDEX + PLAYER_INVENTORY_SLOT_COUNT) {
                if (!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + PLAYER_INVENTORY_SLOT_COUNT, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index < VANILLA_FIRST_SLOT_INDEX + PLAYER_INVENTORY_SLOT_COUNT) {
                if (!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX + PLAYER_INVENTORY_SLOT_COUNT, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                    return ItemStack.f_41583_;
                }
            }
        } else if (index >= TE_INVENTORY_FIRST_SLOT_INDEX && index < TE_INVENTORY_FIRST_SLOT_INDEX + TE_INVENTORY_SLOT_COUNT) {
            // From the grindstone slot the stone may go to any of indices 0–35.
            if (!this.m_38903_(sourceStack, VANILLA_FIRST_SLOT_INDEX, VANILLA_FIRST_SLOT_INDEX + VANILLA_SLOT_COUNT, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            System.err.println("Invalid slot index: " + index);
            return ItemStack.f_41583_;
        }

        // m_38903_ shrinks sourceStack in place; an emptied stack is replaced with the empty
        // constant, otherwise the slot is told it changed.
        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        // An unchanged count means nothing moved, so empty is returned.
        if (sourceStack.m_41613_() == copyOfSourceStack.m_41613_()) {
            return ItemStack.f_41583_;
        }

        sourceSlot.m_142406_(playerIn, sourceStack);
        // The copy keeps the count from before the move.
        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Passes only for the MOD_GRINDSTONE block at the block entity's position in this level.
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player, ModBlocks.MOD_GRINDSTONE.get());
    }
}
