// Stand-in: net.minecraft.world.level.block.DropperBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DropperBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DropperBlock extends DispenserBlock {
    public DropperBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new DropperBlockEntity(pos, state); }
}
