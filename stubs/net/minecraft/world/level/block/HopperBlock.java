// Stand-in: net.minecraft.world.level.block.HopperBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class HopperBlock extends Block implements EntityBlock {
    public static final DirectionProperty f_54021_ = BlockStateProperties.FACING_HOPPER;
    public static final BooleanProperty f_54022_ = BlockStateProperties.ENABLED;

    public HopperBlock(BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_54021_, Direction.DOWN).m_61124_(f_54022_, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54021_, f_54022_); }

    /**
     * No ticker is overridden, so this hopper never moves items, unlike the game, which ticks it
     * on the server.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new HopperBlockEntity(pos, state); }
}
