// Stand-in: net.minecraft.server.level.ServerLevel: a server-side Level of the stand-in server, ticked by it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.launch.HostOutput;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    /**
     * A fixed seed; in Minecraft it comes from the world's generation settings.
     */
    private final long seed = 1234567890L;
    private final Map<BlockPos, Integer> falling = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override public ServerLevel m_6018_() { return this; }
    @Override public MinecraftServer m_7654_() { return server; }
    public long m_7328_() { return seed; }

    /** One level tick: LevelTickEvent START, time, block entity tickers, every entity still here (removed ones dropped), LevelTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this, () -> true));
        gameTime++;
        dayTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        Map<BlockPos, Integer> due = new HashMap<>(falling);
        falling.clear();
        due.forEach(this::fallStep);
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) e.tick();
        for (Entity e : new ArrayList<>(entities)) if (e.isRemoved()) removeEntity(e);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this, () -> true));
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = be.m_58900_();
        if (be.m_58901_() || !(state.m_60734_() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> ticker = eb.m_142354_(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
    }

    /** Falling blocks (FallingBlock) drop one block a tick until they rest; an anvil hurts what it lands on. */
    public void scheduleFall(BlockPos pos, int fallen) { falling.put(pos.m_7949_(), fallen); }

    /**
     * Moves the block state itself one step a tick, while Minecraft turns a falling block into a
     * falling block entity.
     */
    private void fallStep(BlockPos pos, int fallen) {
        BlockState s = m_8055_(pos);
        if (!(s.m_60734_() instanceof FallingBlock)) return;
        BlockPos below = pos.m_7495_();
        BlockState b = m_8055_(below);
        if (m_151570_(below) || !(b.m_60795_() || b.m_60767_().m_76336_())) {
            if (fallen > 0 && String.valueOf(s.m_60734_().id()).endsWith("anvil"))
                for (LivingEntity e : m_45976_(LivingEntity.class, new AABB(pos)))
                    e.m_6469_(new DamageSource("anvil"), Math.min(fallen * 2, 40));
            return;
        }
        blocks.put(pos, Blocks.f_50016_.m_49966_());
        blocks.put(below, s);
        scheduleFall(below, fallen + 1);
    }

    /**
     * The two durations are ignored here; Minecraft stores them as weather times.
     */
    public void m_8606_(int clearTime, int rainTime, boolean rain, boolean thunder) {
        raining = rain;
        thundering = thunder;
        HostOutput.count("weather " + (thunder ? "thunder" : rain ? "rain" : "clear"));
    }

    public Iterable<Entity> m_8583_() { return entityList(); }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entityList()) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    /**
     * A new cache on each call, while Minecraft returns the level's one chunk source.
     */
    public ServerChunkCache m_7726_() { return new ServerChunkCache(); }
}
