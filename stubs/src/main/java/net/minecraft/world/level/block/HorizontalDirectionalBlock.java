// Stand-in for Minecraft's HorizontalDirectionalBlock: holds the FACING property.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Holds only the facing property; unlike Minecraft's class, this one extends no Block.
 */
public abstract class HorizontalDirectionalBlock {
    public static final DirectionProperty f_54117_ = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
}
