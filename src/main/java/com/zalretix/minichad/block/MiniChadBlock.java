/*
 * A block that faces one of the four horizontal directions, starts facing north, and carries a
 * MiniChadBlockBE. When a player breaks it on the server, the values stored in its block entity
 * are packed into a BreakInfos and handed to MiniChadBlockManager.doMiniChadBlockBreak, which
 * handles the outcome.
 */
package com.zalretix.minichad.block;

import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class MiniChadBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public MiniChadBlock(Properties properties) {
        super(properties);
        // The default state faces north.
        m_49959_(m_49965_().m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The facing property has to be declared here, or the state definition lacks it and
        // setting it in the constructor fails.
        builder.m_61104_(f_54117_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MiniChadBlockBE(pos, state);
    }

    /** Once a player has broken the block (server side), the outcome is drawn from its block entity. */
    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        // The instanceof test also covers a missing block entity or one of another type; then
        // nothing happens.
        if (!level.m_5776_() && blockEntity instanceof MiniChadBlockBE be) {
            // Every value except the literal 0 comes from the block entity as it stood when the
            // block was broken.
            MiniChadBlockManager.doMiniChadBlockBreak(new MiniChadBlockManager.BreakInfos(level, pos, player,
                    be.getName(), be.getCount(), be.getTier(), 0, be.isBigBlock(), be.getOutcome()));
        }
    }
}
