// Stand-in for Minecraft's VoxelShape: BLOCK is the full block's shape.
package net.minecraft.world.phys.shapes;

public record VoxelShape() {
    public static final VoxelShape BLOCK = new VoxelShape();
}
