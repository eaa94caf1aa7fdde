package com.zalretix.minichad.block.manager;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.MiniChadBlock;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.capabilities.PlayerScaleCapability;
import com.zalretix.minichad.entity.manager.MiniChadManager;
import com.zalretix.minichad.message.MessageSyncMiniChadBE;
import com.zalretix.minichad.registry.MiniChadRegistry;
import com.zalretix.minichad.twitch.WeightedOutcomeList;
import com.zalretix.minichad.utils.PositionUtil;
import com.zalretix.minichad.utils.RandomUtil;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/*
 * A static manager is called to do all the work
 */
public class MiniChadBlockManager {
    //region STATIC
    private static final List<String> WHITELIST = new ArrayList<>();
    private static void setBlockAndUpdate(BlockPos pos, BlockState state, ServerLevelAccessor accessor, Options options) {
        // forcePlaceBlocks wins over removeBedrock. It goes to the climbing overload with force on
        // and drops the position it returns.
        if(options.forcePlaceBlocks) {
            setBlockAndUpdate(pos, state, accessor, true);
            return;
        }

        // With removeBedrock, an occupied spot is skipped rather than moved. With neither flag
        // set, the block is placed with no checks at all.
        if(options.removeBedrock) {
            if(accessor.m_8055_(pos).m_60734_() instanceof MiniChadBlock) {
                return;
            }

            if(accessor.m_7702_(pos) != null) {
                return;
            }
        }

        accessor.m_6018_().m_46597_(pos, state);
    }

    /**
     * Returns the position actually used, which can differ from pos when force moved it.
     */
    public static BlockPos setBlockAndUpdate(BlockPos pos, BlockState state, ServerLevelAccessor accessor, boolean force) {
        BlockPos newPos = pos;
        // The loop runs only when force is true, so without force the block lands at pos even if
        // that spot is taken. With force it steps via m_7494_ while the spot holds a
        // MiniChadBlock, has an m_7702_ result or an m_60800_ value of -1.0 or less. It stops once
        // m_123342_ reaches m_151558_ and places there, blocked or not.
        while ((accessor.m_8055_(newPos).m_60734_() instanceof MiniChadBlock || accessor.m_7702_(newPos) != null || accessor.m_8055_(newPos).m_60800_(accessor, newPos) <= -1.0F) && force && newPos.m_123342_() < accessor.m_6018_().m_151558_())
            newPos = newPos.m_7494_();

        accessor.m_6018_().m_46597_(newPos, state);
        return newPos;
    }

    public static void setBlockAndUpdate(BlockPos pos, BlockState state, Level level) {
        // Unlike the accessor overloads, this one never moves the block. A blocked spot, including
        // an m_60800_ value of -1.0 or less, leaves the level unchanged.
        if((level.m_8055_(pos).m_60734_() instanceof MiniChadBlock) || (level.m_7702_(pos) != null) || (level.m_8055_(pos).m_60800_(level, pos) <= -1.0F)) return;

        level.m_46597_(pos, state);
    }
    /**
     * Spawns a single mini chad block in front of the player
     */
    public static void spawnMiniChadBlock(Entity entity, String name, int tier, int giftCount, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        BlockPos target = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, 0, 3);
        BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());

        if(player.f_19853_.m_46597_(target, state)) {
            if(player.f_19853_.m_7702_(target) instanceof MiniChadBlockBE be) {
                be.setName(name);
                be.setTier(tier);
                be.setCount(giftCount);

                // The sync message follows the setters so clients receive the values just stored.
                MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, target, tier, giftCount, name));

                if(enableFireworks) {
                    spawnFireworks(player);
                }

                // Block info is recorded only on a ServerLevel.
                if(entity.f_19853_ instanceof ServerLevel level) {
                    MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, giftCount, false);
                }
            }
        }
    }

    public static void spawnMiniChadBlocks(Entity entity, List<String> names, int tier, int giftCount, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        // The spread grows with the square root of the list size. For example, 10 names give (3,
        // 4) and 1 name gives (1, 2).
        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(names.size()), (int)Math.sqrt(names.size()) + 1);
        BlockPos position = start;
        int i = 0;
        for(String name : names) {
            i++;
            // Unlike the count-based loops, i is raised before use, so the first name passes 4
            // here, then 6, 8 and so on. The count-based loops pass 2 first. Each position is
            // taken from the previous one, so placement order decides the layout.
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(name);
                    be.setTier(tier);
                    be.setCount(giftCount);

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, tier, giftCount, name));

                    if(entity.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, giftCount, false);
                    }
                }
            }
        }

        // Fireworks fire once per batch here. The big-block loop instead fires them for each block
        // placed.
        if(enableFireworks) {
            spawnFireworks(player);
        }
    }

    public static void spawnMiniChadBlocks(Player player, List<MiniChadBlockInfo> toRespawn, boolean enableFireworks) {
        if (MiniChadManager.get(player).isSpawningPaused()) return;

        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(toRespawn.size()), (int)Math.sqrt(toRespawn.size()) + 1);
        BlockPos position = start;
        int i = 0;
        for(MiniChadBlockInfo info : toRespawn) {
            i++;
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(info.getName());
                    be.setTier(info.getTier());
                    be.setCount(info.getCount());
                    // The big-block flag is only ever set to true, never cleared.
                    if(info.isBigBlock()) {
                        be.setBigBlock(true);
                    }

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, info.getTier(), info.getCount(), info.getName()));

                    if(player.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), info);
                    }
                }
            }
        }

        if(enableFireworks) {
            spawnFireworks(player);
        }
    }

    /**
     * count sets how many blocks are placed, while giftCount is what each block stores.
     */
    public static void spawnMiniChadBlocks(Entity entity, String name, int tier, int count, int giftCount, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(count), (int)Math.sqrt(count) + 1);
        BlockPos position = start;
        for(int i = 0; i < count; i++) {
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(name);
                    be.setTier(tier);
                    be.setCount(giftCount);

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, tier, giftCount, name));

                    if(entity.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, giftCount, false);
                    }
                }
            }
        }

        if(enableFireworks) {
            spawnFireworks(player);
        }
    }

    public static void spawnBigMiniChadBlock(Entity entity, String name, int tier, int count, boolean enableFireworks) {
        // Uses 20 as the count needed per big block.
        spawnBigMiniChadBlock(entity, name, tier, count, 20, enableFireworks);
    }

    public static void spawnBigMiniChadBlock(Entity entity, String name, int tier, int count, int countForSpawn, boolean enableFireworks) {
        if (!(entity instanceof Player player)) return;

        if (MiniChadManager.get(player).isSpawningPaused()) return;

        // Each big block stands for countForSpawn of the count, rounded down. For example, 45 with
        // 20 gives 2 blocks, while a count below countForSpawn gives 0 and places nothing. A
        // countForSpawn of 0 throws ArithmeticException. Every block still stores the full count,
        // not its share.
        int amount = Math.floorDiv(count, countForSpawn);
        LogHelper.debug("Spawning " + amount + " big mini chad blocks");

        BlockPos start = PositionUtil.getPlaceablePosInDirection(player.f_19853_, player.m_20183_(), player, (int)Math.sqrt(amount), (int)Math.sqrt(amount) + 1);
        BlockPos position = start;
        for(int i = 0; i < amount; i++) {
            BlockPos p = PositionUtil.getNextPlaceablePosAround(player, start, position,(i + 1) * 2);
            position = p;
            BlockState state = MiniChadRegistry.MINI_CHAD_BLOCK.get().m_49966_().m_61124_(MiniChadBlock.f_54117_, player.m_6350_().m_122424_());
            if(player.f_19853_.m_46597_(p, state)) {
                if(player.f_19853_.m_7702_(p) instanceof MiniChadBlockBE be) {
                    be.setName(name);
                    be.setTier(tier);
                    be.setCount(count);
                    be.setBigBlock(true);

                    MiniChad.sendMSGToAllClients(new MessageSyncMiniChadBE(1, p, tier, count, name));


                    if(enableFireworks) {
                        spawnFireworks(player);
                    }

                    if(player.f_19853_ instanceof ServerLevel level) {
                        MiniChadBlockInfoManager.get(player).addBlockInfo(level.m_7654_().m_129910_().m_5462_(), name, tier, count, true);
                    }
                }
            }
        }
    }

    public static String getRandomWhitelistName() {
        // An empty WHITELIST makes get throw IndexOutOfBoundsException whatever index is drawn.
        return WHITELIST.get(RandomUtil.randomBetweenIncluding(0, WHITELIST.size() - 1));
    }

    public static List<String> getOutcomes() {
        return OUTCOMES.getAll();
    }

    // Returns the forced outcome once, then clears it
    private static String getForcedOutcome() {
        String result = forcedOutcome;
        forcedOutcome = "";
        return result;
    }

    public static void setForcedOutcome(String name) {
        forcedOutcome = name;
    }

    private static final WeightedOutcomeList OUTCOMES = new WeightedOutcomeList();
    private static String forcedOutcome = "";
    private static void _lambda$shrinkPlayer$19(Player player, PlayerScaleCapability scale) {
            // The scale is set before synchronize so the sync sends the new value.
            scale.setScale(0.1F);
            scale.synchronize(player);
        }
    
    private static void _lambda$growPlayer$18(Player player, PlayerScaleCapability scale) {
            scale.setScale(6.5F);
            scale.synchronize(player);
        }
    
    /**
     * Built with the private constructor and then the chaining setters. The setters change the
     * instance in place and return it, so calling them on DEFAULT changes it for everyone holding
     * DEFAULT.
     */
    public static class Options {
        public static final Options DEFAULT = new Options();

        private boolean removeBedrock= false;
        private boolean forcePlaceBlocks = false;

        private Options() {}

        public Options forceRemoveBedrock() {
            this.removeBedrock = true;
            return this;
        }

        public Options forcePlaceBlocks() {
            this.forcePlaceBlocks = true;
            return this;
        }
    }

    public static class BreakInfos {
        final ServerLevelAccessor accessor;
        final Level level;
        final BlockPos pos;
        final Player player;
        String name;
        final int count;
        final int tier;
        final int patreonTier;
        final boolean bigBlock;
        String outcome;
        public BreakInfos(Level level, BlockPos pos, Player player, String name, int count, int tier, int patreonTier, boolean bigBlock) {
            this.level = level;
            this.pos = pos;
            this.player = player;
            this.name = name;
            this.count = count;
            this.tier = tier;
            this.patreonTier = patreonTier;
            this.bigBlock = bigBlock;
            this.outcome = "";

            // accessor is null whenever m_20194_ returns null, so callers of getAccessor must
            // handle null.
            if(player.m_20194_() != null) {
                accessor = player.m_20194_().m_129880_(player.f_19853_.m_46472_());
            } else {
                accessor = null;
            }
        }
        /**
         * Same as the other constructor except that outcome is supplied instead of starting empty.
         */
        public BreakInfos(Level level, BlockPos pos, Player player, String name, int count, int tier, int patreonTier, boolean bigBlock, String outcome) {
            this.level = level;
            this.pos = pos;
            this.player = player;
            this.name = name;
            this.count = count;
            this.tier = tier;
            this.patreonTier = patreonTier;
            this.bigBlock = bigBlock;
            this.outcome = outcome;

            if(player.m_20194_() != null) {
                accessor = player.m_20194_().m_129880_(player.f_19853_.m_46472_());
            } else {
                accessor = null;
            }
        }

        /**
         * name is the only field that can change after construction; outcome is fixed here.
         */
        public void updateName(String name) {
            this.name = name;
        }

        public ServerLevelAccessor getAccessor() {
            return accessor;
        }

        public Level getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public Player getPlayer() {
            return player;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getTier() {
            return tier;
        }

        public int getPatreonTier() {
            return patreonTier;
        }

        public boolean isBigBlock() {
            return bigBlock;
        }

        public String getOutcome() { return outcome; }
    }
}
