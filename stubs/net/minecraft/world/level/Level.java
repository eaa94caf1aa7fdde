// Stand-in: net.minecraft.world.level.Level: blocks in a map over a flat generated terrain, block entities by position, entities in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.launch.HostOutput;

public abstract class Level implements LevelAccessor, AutoCloseable {
    @SuppressWarnings("unchecked")
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, new ResourceLocation("overworld"));
    @SuppressWarnings("unchecked")
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, new ResourceLocation("the_nether"));
    @SuppressWarnings("unchecked")
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, new ResourceLocation("the_end"));
    public static final int SURFACE_Y = 63;

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<Long, Integer> columnTop = new HashMap<>();
    protected long dayTime = 1000, gameTime;
    protected boolean raining, thundering;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    @Override public boolean m_5776_() { return f_46443_; }
    @Override public RandomSource m_213780_() { return f_46441_; }
    public RegistryAccess m_5962_() { return RegistryAccess.SERVER; }
    @Nullable @Override public MinecraftServer m_7654_() { return null; }
    public ProfilerFiller m_46473_() { return ProfilerFiller.f_18245_; }

    /** The flat terrain where nothing was set: bedrock at the bottom, then stone, dirt and grass up to y 63 (netherrack or end stone outside the overworld). */
    public BlockState generated(BlockPos pos) {
        int y = pos.m_123342_();
        if (y < m_141937_() || y > SURFACE_Y) return Blocks.f_50016_.m_49966_();
        if (y == m_141937_()) return Blocks.f_50752_.m_49966_();
        if (dimension == f_46429_) return Blocks.f_50134_.m_49966_();
        if (dimension == f_46430_) return Blocks.f_50259_.m_49966_();
        if (y == SURFACE_Y) return Blocks.f_50440_.m_49966_();
        return y >= SURFACE_Y - 3 ? Blocks.f_50493_.m_49966_() : Blocks.f_50069_.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Positions never set fall back to the generated flat terrain here, whereas Minecraft
        // reads the stored chunk.
        BlockState s = blocks.get(pos);
        return s != null ? s : generated(pos);
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags argument is ignored in this stub: Minecraft uses it to choose neighbour
        // updates and client sync, while this code always runs the same steps.
        if (m_151570_(pos)) return false;
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        pos = pos.m_7949_();
        blocks.put(pos, state);
        columnTop.merge(column(pos.m_123341_(), pos.m_123343_()), pos.m_123342_(), Math::max);
        Block block = state.m_60734_();
        if (old.m_60734_() != block) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
            m_46747_(pos);
        }
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.m_155250_(state);
        else if (block instanceof EntityBlock eb) {
            be = eb.m_142194_(pos, state);
            if (be != null) m_151523_(be);
        }
        if (old.m_60734_() != block) block.m_6807_(state, this, pos, old, false);
        // Only the block above gets the neighbour-changed call in this stub, while Minecraft's
        // setBlock with update flags notifies all six neighbours.
        BlockPos above = pos.m_7494_();
        BlockState up = m_8055_(above);
        up.m_60734_().m_6861_(up, this, above, block, pos, false);
        if (!f_46443_) HostOutput.count("block " + block.id());
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_().m_7949_();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.m_7651_();
        be.m_142339_(this);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    private static long column(int x, int z) { return ((long) x << 32) ^ (z & 0xffffffffL); }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int top = Math.max(SURFACE_Y, columnTop.getOrDefault(column(x, z), m_141937_()));
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = top; y >= m_141937_(); y--) {
            if (type.test(m_8055_(p.m_122178_(x, y, z)))) return y + 1;
        }
        return m_141937_();
    }

    // time and weather
    public long m_46468_() { return dayTime; }
    public boolean m_46462_() { long t = dayTime % 24000; return t >= 13000 && t < 23000; }

    /**
     * Always normal difficulty with a fixed 0.5 moon factor and no inhabited time, unlike
     * Minecraft, which reads the level's difficulty, the chunk's inhabited time and the moon
     * phase.
     */
    @Override
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(Difficulty.NORMAL, dayTime, gameTime, 0.5F); }

    // sounds and events
    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /**
     * Only writes a text line through HostOutput; no sound is played or sent to players as
     * Minecraft does.
     */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        HostOutput.line("sound " + sound.m_11660_() + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
    }

    /**
     * Empty in this stub, so level events reach no listener, unlike Minecraft.
     */
    @Override public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {}
    public void m_7605_(Entity entity, byte event) { if (!f_46443_) HostOutput.line("entity event " + event + " " + entity.typeId()); }
    /**
     * Empty in this stub, so game events never reach vibration listeners such as sculk sensors.
     */
    @Override public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {}
    public void m_7106_(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        return m_46518_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_46518_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }

    // entities
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        if (!f_46443_ && MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entity.f_19853_ = this;
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    /** Takes an entity out of this level at once (dimension change, logout). */
    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) entity.onRemovedFromWorld();
    }

    /** Entities still in the level (removed ones are skipped). */
    public List<Entity> entityList() {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entities) if (!e.isRemoved()) list.add(e);
        return list;
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entityList()) if (e != except && box.m_82381_(e.m_20191_()) && filter.test(e)) out.add(e);
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entityList()) if (clazz.isInstance(e) && box.m_82381_(e.m_20191_()) && filter.test(clazz.cast(e))) out.add(clazz.cast(e));
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entityList()) {
            T t = test.m_141992_(e);
            if (t != null && box.m_82381_(e.m_20191_()) && filter.test(t)) out.add(t);
        }
        return out;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entityList()) if (e instanceof Player p) out.add(p);
        return out;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    @Nullable
    public Player m_45930_(Entity from, double maxDistance) {
        Player best = null;
        double bestD = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Player p : m_6907_()) {
            double d = p.m_20280_(from);
            if (p != from && d < bestD) { best = p; bestD = d; }
        }
        return best;
    }

    /**
     * Does nothing here, while Minecraft's Level closes its chunk source.
     */
    @Override
    public void close() {}
}
