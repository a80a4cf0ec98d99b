/*
 * Exercises the grindstone block and its block entity in a small in-memory level. The tests cover
 * how the block faces when placed, what its single slot accepts and saves, when a click opens the
 * menu, how shift-click moves stacks through the 37-slot menu, the comparator output, and what
 * breaking the block drops. Each test starts from a freshly placed grindstone at (1, 0, 1) with an
 * empty slot.
 */
package net.eldetro.bojarskythings.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.eldetro.bojarskythings.TestGame;
import net.eldetro.bojarskythings.blockentity.ModGrindstoneBlockEntity;
import net.eldetro.bojarskythings.items.ModItems;
import net.eldetro.bojarskythings.screen.ModGrindstoneMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GrindstoneTest {
    private ServerLevel level;
    private ServerPlayer player;
    private BlockPos pos;
    private ModGrindstoneBlockEntity grindstone;
    /**
     * Loading stones through this capability handler is how the tests fill the slot; orElseThrow
     * fails setup if the capability is absent.
     */
    private IItemHandler handler;

    @BeforeEach
    void placeGrindstone() {
        TestGame.boot();
        level = new ServerLevel();
        player = new ServerPlayer(level);
        pos = TestGame.placeGrindstone(level, new BlockPos(1, 0, 1));
        grindstone = (ModGrindstoneBlockEntity) level.m_7702_(pos);
        handler = grindstone.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow();
    }

    /**
     * Tier 2 numbered stones are a kind the slot accepts, and any count can be asked for so
     * overflow can be tested.
     */
    private ItemStack stones(int count) {
        return new ItemStack(ModItems.SHARPENING_STONE_2.get(), count);
    }

    /**
     * Asks the block for the state it would place at pos, given the looking directions in order of
     * preference.
     */
    private BlockState place(Direction... looking) {
        return ModBlocks.MOD_GRINDSTONE.get().m_5573_(new BlockPlaceContext(level, pos, looking, Direction.EAST));
    }

    @Test
    void placementFacesFromTheLookingDirections() {
        // Looking down gives a floor mount that faces the next direction, EAST.
        BlockState floor = place(Direction.DOWN, Direction.EAST);
        assertEquals(AttachFace.FLOOR, floor.m_61143_(ModGrindstoneBlock.FACE));
        assertEquals(Direction.EAST, floor.m_61143_(ModGrindstoneBlock.FACING));
        assertEquals(AttachFace.CEILING, place(Direction.UP).m_61143_(ModGrindstoneBlock.FACE));
        // Looking NORTH gives a wall mount facing the opposite way, SOUTH.
        BlockState wall = place(Direction.NORTH, Direction.DOWN);
        assertEquals(AttachFace.WALL, wall.m_61143_(ModGrindstoneBlock.FACE));
        assertEquals(Direction.SOUTH, wall.m_61143_(ModGrindstoneBlock.FACING));
    }

    @Test
    void theSlotTakesOnlyNumberedStonesUpToSixteenAndSavesThem() {
        // insertItem returns what did not fit, so getting the whole single stack back means both
        // the unnumbered stone and the other item are refused.
        assertEquals(1, handler.insertItem(0, new ItemStack(ModItems.SHARPENING_STONE.get()), false).m_41613_());
        assertEquals(1, handler.insertItem(0, new ItemStack(Items.f_42412_), false).m_41613_());
        assertFalse(grindstone.hasStoneInSlot());

        // Of the 20 offered, 4 come back, so the slot holds at most 16.
        assertEquals(4, handler.insertItem(0, stones(20), false).m_41613_());
        assertTrue(grindstone.hasStoneInSlot());
        // Consuming takes exactly one stone, going from 16 to 15.
        grindstone.consumeStoneFromSlot();
        assertEquals(15, grindstone.getStoneInSlot().m_41613_());

        // In this round trip, the "inventory" entry alone must restore both item and count in a
        // block entity at another position.
        CompoundTag saved = grindstone.m_187482_();
        assertTrue(saved.m_128441_("inventory"));
        ModGrindstoneBlockEntity loaded = new ModGrindstoneBlockEntity(new BlockPos(9, 9, 9), ModBlocks.MOD_GRINDSTONE.get().m_49966_());
        loaded.m_142466_(saved);
        assertSame(ModItems.SHARPENING_STONE_2.get(), loaded.getStoneInSlot().m_41720_());
        assertEquals(15, loaded.getStoneInSlot().m_41613_());
    }

    @Test
    void clickingWithoutAStoneOrWithAnUnlistedItemOpensTheMenu() {
        // The held item is not a weapon the grindstone sharpens, so the CONSUME result and the
        // open menu show the click took the menu path.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42411_));
        assertEquals(InteractionResult.CONSUME, ModBlocks.MOD_GRINDSTONE.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null));
        ModGrindstoneMenu menu = assertInstanceOf(ModGrindstoneMenu.class, player.f_36096_);
        // The 36 player slots come first and the grindstone slot sits at index 36, where a tier 1
        // stone is accepted.
        assertEquals(37, menu.f_38839_.size());
        assertTrue(menu.f_38839_.get(36).m_5857_(new ItemStack(ModItems.SHARPENING_STONE_1.get())));
        assertInstanceOf(ModGrindstoneMenu.class, Minecraft.m_91087_().menu);
        assertTrue(menu.m_6875_(player));

        // Even with stones loaded, clicking with this item still opens the menu rather than
        // sharpening.
        handler.insertItem(0, stones(3), false);
        player.f_36096_ = null;
        ModBlocks.MOD_GRINDSTONE.get().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        assertInstanceOf(ModGrindstoneMenu.class, player.f_36096_);

        // Once the block is gone the open menu stops being valid, and building a menu from a
        // buffer that carries the old position throws IllegalStateException.
        level.m_46961_(pos, false);
        assertFalse(menu.m_6875_(player));
        FriendlyByteBuf data = new FriendlyByteBuf().m_130064_(pos);
        assertThrows(IllegalStateException.class, () -> new ModGrindstoneMenu(1, player.m_150109_(), data));
    }

    @Test
    void shiftClickMovesStonesIntoTheGrindstoneAndBack() {
        ModGrindstoneMenu menu = (ModGrindstoneMenu) grindstone.m_7208_(1, player.m_150109_(), player);
        player.m_150109_().m_6836_(0, stones(20));
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42412_, 5));
        // Menu slot 27 holds inventory index 0, menu slot 0 inventory index 9.
        assertEquals(20, menu.m_7648_(player, 27).m_41613_());
        // The stack of 20 splits: 16 fill the grindstone slot and 4 stay at inventory index 0.
        assertEquals(16, grindstone.getStoneInSlot().m_41613_());
        assertEquals(4, player.m_150109_().m_8020_(0).m_41613_());
        // With the slot full, a second shift-click moves nothing and returns an empty stack.
        assertTrue(menu.m_7648_(player, 27).m_41619_());

        // Anything else moves between the three rows (menu slots 0-26) and the hotbar (27-35).
        assertEquals(5, menu.m_7648_(player, 0).m_41613_());
        // The 5 items from inventory index 9 go to the hotbar; index 0 still holds stones, so they
        // land at index 1.
        assertEquals(5, player.m_150109_().m_8020_(1).m_41613_());
        player.m_150109_().m_6836_(20, new ItemStack(Items.f_42412_, 5));
        // From hotbar index 1 they go back to the rows and merge with the 5 already at index 20,
        // making 10.
        assertEquals(5, menu.m_7648_(player, 28).m_41613_());
        assertEquals(10, player.m_150109_().m_8020_(20).m_41613_());
        // Those 10 at index 20, which is menu slot 11, return to the hotbar into the now empty
        // index 1.
        assertEquals(10, menu.m_7648_(player, 11).m_41613_());
        assertEquals(10, player.m_150109_().m_8020_(1).m_41613_());

        // Shifting out of the grindstone slot moves all 16 and merges them with the 4 left at
        // index 0, back to 20.
        assertEquals(16, menu.m_7648_(player, 36).m_41613_());
        assertFalse(grindstone.hasStoneInSlot());
        assertEquals(20, player.m_150109_().m_8020_(0).m_41613_());
    }

    @Test
    void comparatorReadsWhetherAStoneIsLoaded() {
        BlockState state = level.m_8055_(pos);
        // The comparator reads 0 with an empty slot and 15 with a single stone, so it reports
        // presence rather than count.
        assertEquals(0, state.m_60734_().m_6782_(state, level, pos));
        handler.insertItem(0, stones(1), false);
        assertEquals(15, state.m_60734_().m_6782_(state, level, pos));
    }

    @Test
    void breakingDropsTheStonesButAChangeOfStateDoesNot() {
        handler.insertItem(0, stones(3), false);
        // Replacing the state with another FACING keeps the same block entity and drops nothing.
        level.m_7731_(pos, level.m_8055_(pos).m_61124_(ModGrindstoneBlock.FACING, Direction.WEST), 3);
        assertTrue(level.getEntities().isEmpty());
        assertSame(grindstone, level.m_7702_(pos));

        // Destroying the block spills the 3 stones as one item entity and removes the block
        // entity.
        level.m_46961_(pos, false);
        ItemEntity dropped = assertInstanceOf(ItemEntity.class, level.getEntities().get(0));
        assertEquals(3, dropped.m_32055_().m_41613_());
        assertNull(level.m_7702_(pos));
    }
}
