// Stand-in: net.minecraft.world.level.block.ChestBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class ChestBlock extends Block implements EntityBlock {
    public static final DirectionProperty f_51478_ = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<ChestType> f_51479_ = BlockStateProperties.CHEST_TYPE;
    public static final BooleanProperty f_51480_ = BlockStateProperties.f_61362_;

    /**
     * Takes only properties, where Minecraft's ChestBlock constructor also takes a supplier of the
     * chest block entity type.
     */
    public ChestBlock(BlockBehaviour.Properties p) { super(p); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_51478_, f_51479_, f_51480_); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        BlockState s = super.m_6943_(state, mirror);
        if (mirror == Mirror.NONE) return s;
        ChestType t = s.m_61143_(f_51479_);
        return s.m_61124_(f_51479_, t == ChestType.LEFT ? ChestType.RIGHT : t == ChestType.RIGHT ? ChestType.LEFT : t);
    }
}
