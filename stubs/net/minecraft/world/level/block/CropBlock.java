// Stand-in: net.minecraft.world.level.block.CropBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CropBlock extends Block {
    public CropBlock(BlockBehaviour.Properties p) { super(p); }
    public static final IntegerProperty f_52244_ = BlockStateProperties.AGE_7;

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52244_); }

    /**
     * Clamps the age to 0–7, unlike the game, where an out-of-range age throws.
     */
    public BlockState m_52289_(int age) { return m_49966_().m_61124_(f_52244_, Math.max(0, Math.min(age, 7))); }
}
