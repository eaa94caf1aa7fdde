// Stand-in: net.minecraft.world.level.block.SculkShriekerBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Makes no block entity, unlike Minecraft's shrieker, which is an entity block.
 */
public class SculkShriekerBlock extends Block {
    public SculkShriekerBlock(BlockBehaviour.Properties p) { super(p); }
    public static final BooleanProperty f_222154_ = BlockStateProperties.CAN_SUMMON;
    public static final BooleanProperty SHRIEKING = BlockStateProperties.SHRIEKING;

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(SHRIEKING, BlockStateProperties.f_61362_, f_222154_); }
}
