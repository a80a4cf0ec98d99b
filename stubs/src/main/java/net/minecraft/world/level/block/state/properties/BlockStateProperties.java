// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final EnumProperty<AttachFace> f_61376_ = EnumProperty.create("face", AttachFace.class);
}
