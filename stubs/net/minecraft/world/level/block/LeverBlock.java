// Stand-in: net.minecraft.world.level.block.LeverBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LeverBlock extends HorizontalDirectionalBlock {
    /**
     * Registers no default state, where Minecraft's lever starts facing north, unpowered and on a
     * wall.
     */
    public LeverBlock(BlockBehaviour.Properties p) { super(p); }
    public static final EnumProperty<AttachFace> f_53179_ = BlockStateProperties.ATTACH_FACE;
    public static final BooleanProperty f_54622_ = BlockStateProperties.f_61448_;

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_53179_, f_54117_, f_54622_); }
}
