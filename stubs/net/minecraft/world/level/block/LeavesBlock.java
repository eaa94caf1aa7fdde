// Stand-in: net.minecraft.world.level.block.LeavesBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LeavesBlock extends Block {
    /**
     * Registers no default state, where Minecraft's LeavesBlock sets distance 7 and persistent
     * false.
     */
    public LeavesBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(BlockStateProperties.DISTANCE, BlockStateProperties.PERSISTENT); }
}
