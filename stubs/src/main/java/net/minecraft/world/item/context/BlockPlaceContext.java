// Stand-in for Minecraft's BlockPlaceContext: where a block is being placed and how the player looks.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/**
 * Built from fixed values; the game's context extends UseOnContext and works them out from the
 * player and the hit.
 */
public class BlockPlaceContext {
    private final Level level;
    private final BlockPos clickedPos;
    private final Direction[] nearestLookingDirections;
    private final Direction horizontalDirection;

    public BlockPlaceContext(Level level, BlockPos clickedPos, Direction[] nearestLookingDirections, Direction horizontalDirection) {
        this.level = level;
        this.clickedPos = clickedPos;
        this.nearestLookingDirections = nearestLookingDirections;
        this.horizontalDirection = horizontalDirection;
    }

    public Direction[] m_6232_() {
        return nearestLookingDirections;
    }

    public Direction m_8125_() {
        return horizontalDirection;
    }

    public Level m_43725_() {
        return level;
    }

    public BlockPos m_8083_() {
        return clickedPos;
    }
}
