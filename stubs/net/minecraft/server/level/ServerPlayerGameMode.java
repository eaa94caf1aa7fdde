// Stand-in: Minecraft's ServerPlayerGameMode: the game mode, the break path and the right-click path (Forge events first).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer f_9245_;
    private GameType gameMode = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) { f_9245_ = player; }

    public GameType m_9290_() { return gameMode; }
    public boolean m_9295_() { return gameMode == GameType.CREATIVE; }

    /** Breaks the block as the player: BreakEvent (cancelled = kept), playerWillDestroy, removal, playerDestroy. */
    public boolean m_9280_(BlockPos pos) {
        Level level = f_9245_.f_19853_;
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, f_9245_))) return false;
        BlockEntity be = level.m_7702_(pos);
        Block block = state.m_60734_();
        block.m_5707_(level, pos, state, f_9245_);
        boolean removed = level.m_7471_(pos, false);
        // Drops whenever removed outside creative; Minecraft also needs the player able to harvest
        // the block and wears the held tool.
        if (removed && !m_9295_()) block.m_6240_(level, f_9245_, pos, state, be, f_9245_.m_21205_().m_41777_());
        return removed;
    }

    public boolean destroyBlock(BlockPos pos) { return m_9280_(pos); }

    /** Right click on a block: RightClickBlock (cancelled = nothing more), then the block's use. */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (gameMode == GameType.SPECTATOR) return InteractionResult.PASS;
        // Only the block's use runs; Minecraft then tries the held item's use on the block if this
        // passes.
        return level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
    }

    public InteractionResult useItemOn(BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        return m_7179_(f_9245_, f_9245_.f_19853_, f_9245_.m_21205_(), InteractionHand.MAIN_HAND, hit);
    }
}
