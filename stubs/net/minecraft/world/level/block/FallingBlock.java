// Stand-in: net.minecraft.world.level.block.FallingBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {
        // Zero delay here, where the game schedules the fall two ticks after placement.
        if (level instanceof ServerLevel sl) sl.scheduleFall(pos, 0);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moving) {
        if (level instanceof ServerLevel sl) sl.scheduleFall(pos, 0);
    }
}
