package com.zalretix.minichad.block.manager;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.message.MessageSyncMiniChadBE;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.trivia.MathTrivia;
import com.zalretix.minichad.trivia.Trivia;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;

public class MiniChadBlockManager {

    /**
     * Places two or four extra mini chad blocks around the broken block at infos.getPos(). Each
     * new block copies the broken block's name, tier, count and big-block flag, is synced to every
     * client and, on a server level, is recorded with MiniChadBlockInfoManager. The player then
     * sees a title giving the count.
     */
    private static void spawnBonusBlocks(BreakInfos infos) {
        ServerLevelAccessor levelAccessor = infos.getAccessor();
        BlockPos minichadBlockPos = infos.getPos();
        Player player = infos.getPlayer();
        String name = infos.getName();
        int tier = infos.getTier();
        int count = infos.getCount();

        // The registered block's default state, reused for every placement in this call.
        BlockState minichadBlockState = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_();

        // blockCount is either 4 or 2, chosen by RandomUtil.randomPercentages(50.0). The same
        // number later appears in the title.
        int blockCount = RandomUtil.randomPercentages(50.0) ? 4 : 2;

        // The layout depends on the player's m_6350_: the opposite rotation picks which side
        // offsets and which two-block shift the switch uses.
        Rotation dir = PositionUtil.getOppositeToDirection(player.m_6350_());
        // Every case follows the same pattern: one block on each side of the broken block, then,
        // for four blocks, the same two sides after a two-block shift. NONE and CLOCKWISE_180 use
        // the same side pair in swapped order but a different shift method.
        switch (dir) {
            case NONE:
                BlockPos blockPos = setBlockAndUpdate(minichadBlockPos.m_122024_(), minichadBlockState, levelAccessor, true);
                // The block entity is looked up at the position setBlockAndUpdate returns, not the
                // one requested. If no MiniChadBlockBE is found there, the block stays placed but
                // gets no name, tier or count, no client sync and no record.
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    // The entity fields are set before the message is built, so clients receive
                    // the same tier, count and name the server now holds.
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    // The record is only written when the player's level is a ServerLevel. On any
                    // other level the block is placed and synced but never added to
                    // MiniChadBlockInfoManager.
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                // The second block of the pair goes on the opposite side from the first, using the
                // same copy, sync and record steps.
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122029_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                // blockCount is only ever 4 or 2, so this branch runs exactly when blockCount is
                // 4. It adds the same side-by-side pair again, shifted two blocks by m_122020_(2).
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122020_(2).m_122024_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122020_(2).m_122029_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            // This case uses the m_122019_ / m_122012_ pair, and shifts it with m_122030_(2) when
            // four blocks are spawned.
            case COUNTERCLOCKWISE_90:
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122019_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                blockPos = setBlockAndUpdate(minichadBlockPos.m_122012_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122030_(2).m_122019_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122030_(2).m_122012_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            // This case uses the m_122029_ / m_122024_ pair, and shifts it with m_122013_(2) when
            // four blocks are spawned.
            case CLOCKWISE_180:
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122029_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                blockPos = setBlockAndUpdate(minichadBlockPos.m_122024_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122013_(2).m_122029_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122013_(2).m_122024_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            // This case uses the m_122012_ / m_122019_ pair, and shifts it with m_122025_(2) when
            // four blocks are spawned.
            case CLOCKWISE_90:
                blockPos = setBlockAndUpdate(minichadBlockPos.m_122012_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }

                blockPos = setBlockAndUpdate(minichadBlockPos.m_122019_(), minichadBlockState, levelAccessor, true);
                if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                    bE.setName(name);
                    bE.setTier(tier);
                    bE.setCount(count);
                    MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                    MiniChad.sendMSGToAllClients(msg);
                    if(player.f_19853_ instanceof ServerLevel) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                    }
                }
                
                if(blockCount != 2) {
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122025_(2).m_122012_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                    
                    blockPos = setBlockAndUpdate(minichadBlockPos.m_122025_(2).m_122019_(), minichadBlockState, levelAccessor, true);
                    if(player.f_19853_.m_7702_(blockPos) instanceof MiniChadBlockBE bE) {
                        bE.setName(name);
                        bE.setTier(tier);
                        bE.setCount(count);
                        MessageSyncMiniChadBE msg = new MessageSyncMiniChadBE(1, blockPos, tier, count, name);
                        MiniChad.sendMSGToAllClients(msg);
                        if(player.f_19853_ instanceof ServerLevel) {
                            MiniChadBlockInfoManager.get(player).addBlockInfo(((ServerLevel)player.f_19853_).m_7654_().m_129910_().m_5462_(), name, tier, count, infos.isBigBlock());
                        }
                    }
                }
                
                break;
            default:
                break;
        }
        
        // The title is built from blockCount, for example "4 for 1!" when the four-block branch
        // was taken.
        MiniChad.PLAYER_MESSAGE.title(player, "\u00a76" + blockCount + " for 1!");
    }
    
    /**
     * Starts a math game only if neither a general trivia nor a math game is running for this
     * player, so the two games never overlap. Starting the game does not break the block here.
     */
    private static void askMathQuestion(BreakInfos infos) {
        Player player = infos.getPlayer();
        // Both games are checked, not just the math one. Starting a second game would run two
        // question flows for one player at once.
        if(!Trivia.getTrivia(player).isRunning() && !MathTrivia.getTrivia(player).isRunning()) {
            // Start math game
            MathTrivia.startTrivia(player);
        } else if(player.m_9236_() instanceof ServerLevel) {
            // While a game is already running, the block is broken normally instead, and only on a
            // ServerLevel. On any other level nothing happens.
            doMiniChadBlockBreak(infos);
        }
    }

    /**
     * Same rule as askMathQuestion, but it starts general trivia: a game starts only if none is
     * running for the player, and otherwise the block is broken.
     */
    private static void askTriviaQuestion(BreakInfos infos) {
        Player player = infos.getPlayer();
        if(!Trivia.getTrivia(player).isRunning() && !MathTrivia.getTrivia(player).isRunning()) {
            // Start general trivia game
            Trivia.startTrivia(player);
        } else if(player.m_9236_() instanceof ServerLevel) {
            // Reached only when a game is already running and the player's level is a ServerLevel.
            doMiniChadBlockBreak(infos);
        }
    }
}
