// Stand-in: net.minecraft.world.level.block.StairBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.StairsShape;

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.HALF;
    public static final EnumProperty<StairsShape> f_56843_ = BlockStateProperties.STAIRS_SHAPE;
    public static final BooleanProperty f_56844_ = BlockStateProperties.f_61362_;
    private final BlockState base;

    public StairBlock(BlockState base, BlockBehaviour.Properties p) {
        super(p);
        this.base = base;
        // Only half is set as default here, where Minecraft's StairBlock also defaults to facing
        // north, straight shape and not waterlogged.
        m_49959_(m_49966_().m_61124_(f_56842_, Half.BOTTOM));
    }

    public BlockState baseState() { return base; }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_56841_, f_56842_, f_56843_, f_56844_); }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        Direction.Axis axis = state.m_61143_(f_56841_).m_122434_();
        if ((mirror == Mirror.LEFT_RIGHT && axis == Direction.Axis.Z) || (mirror == Mirror.FRONT_BACK && axis == Direction.Axis.X)) {
            BlockState turned = state.m_60717_(Rotation.CLOCKWISE_180);
            return switch (state.m_61143_(f_56843_)) {
                case INNER_LEFT -> turned.m_61124_(f_56843_, StairsShape.INNER_RIGHT);
                case INNER_RIGHT -> turned.m_61124_(f_56843_, StairsShape.INNER_LEFT);
                case OUTER_LEFT -> turned.m_61124_(f_56843_, StairsShape.OUTER_RIGHT);
                case OUTER_RIGHT -> turned.m_61124_(f_56843_, StairsShape.OUTER_LEFT);
                default -> turned;
            };
        }
        return state;
    }
}
