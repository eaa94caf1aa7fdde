// Stand-in: Minecraft's Entity (position, rotation, motion, name, tags, riding, capabilities, a plain tick).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.launch.HostOutput;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.*;

public class Entity implements ICapabilityProvider {
    public Level f_19853_;
    private final EntityType<?> type;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    private Vec3 motion = Vec3.f_82478_;
    public boolean f_19812_, f_19864_;
    public boolean f_19861_;
    public float f_19789_;
    public int f_19797_;
    private Component customName;
    private boolean nameVisible, invulnerable, noGravity, silent;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private int fireTicks;
    private RemovalReason removed;
    private final List<ICapabilityProvider> caps = new ArrayList<>();
    private Pose pose = Pose.STANDING;
    private EntityDimensions dims;
    private float eyeHeight;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        caps.addAll(event.getCapabilities().values());
        dims = type.m_20680_();
        EntityEvent.Size size = new EntityEvent.Size(this, pose, dims, m_6380_(pose, dims));
        MinecraftForge.EVENT_BUS.post(size);
        dims = size.getNewSize();
        eyeHeight = size.getNewEyeHeight();
    }

    // size
    public EntityDimensions m_6972_(Pose p) { return type.m_20680_(); }
    protected float m_6380_(Pose p, EntityDimensions d) { return d.f_20378_ * 0.85F; }
    public void m_6210_() {
        EntityDimensions d = m_6972_(pose);
        EntityEvent.Size size = new EntityEvent.Size(this, pose, d, m_6380_(pose, d));
        MinecraftForge.EVENT_BUS.post(size);
        dims = size.getNewSize();
        eyeHeight = size.getNewEyeHeight();
    }

    public EntityType<?> m_6095_() { return type; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return f_19853_; }
    public Level m_183503_() { return f_19853_; }
    public MinecraftServer m_20194_() { return f_19853_ == null ? null : f_19853_.m_7654_(); }

    // position and rotation
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + m_20192_(); }
    public float m_20192_() { return eyeHeight; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    private BlockPos blockPos;
    public BlockPos m_20183_() { BlockPos p = new BlockPos(x, y, z); return p.equals(blockPos) ? blockPos : (blockPos = p); }
    public BlockPos m_20097_() { return new BlockPos(x, y - 0.2, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146884_(Vec3 v) { m_6034_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public void m_20219_(Vec3 v) { m_146884_(v); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); m_146922_(yRot); m_146926_(xRot); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6027_(double x, double y, double z) { m_6021_(x, y, z); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float r) { yRot = r; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float r) { xRot = r; }
    public float m_6080_() { return yRot; }
    public void m_5616_(float r) { }
    public void m_5618_(float r) { }
    public Vec3 m_20154_() { return m_20252_(1F); }
    /**
     * Ignores partial and uses the current rotation, while Minecraft interpolates from the
     * previous rotation when partial is below one.
     */
    public Vec3 m_20252_(float partial) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }
    public AABB m_20191_() {
        return dims.m_20384_(x, y, z);
    }
    public float m_20205_() { return dims.f_20377_; }
    public float m_20206_() { return dims.f_20378_; }
    public double m_20280_(Entity e) { double a = x - e.x, b = y - e.y, c = z - e.z; return a * a + b * b + c * c; }
    public double m_20275_(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }

    // motion
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public boolean m_20096_() { return f_19861_; }
    /**
     * True in any fluid at the block under the entity's position, lava included, and m_20077_
     * reuses it; Minecraft tracks water and lava separately from fluid heights over the whole box.
     */
    public boolean m_20069_() { return f_19853_ != null && !f_19853_.m_8055_(m_20183_()).m_60819_().m_76178_(); }
    public boolean m_20077_() { return m_20069_(); }

    // name
    public void m_6593_(Component c) { customName = c; }
    public Component m_7770_() { return customName; }
    public boolean m_8077_() { return customName != null; }
    public void m_20340_(boolean b) { nameVisible = b; }
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(typeId()); }
    public Component m_5446_() { return m_7755_(); }
    public String m_6302_() { return m_7755_().getString(); }
    public void m_213846_(Component c) { }

    // tags and data
    public Set<String> m_19880_() { return tags; }
    public boolean m_20049_(String t) { return tags.add(t); }
    public boolean m_20137_(String t) { return tags.remove(t); }
    public CompoundTag getPersistentData() { if (persistentData == null) persistentData = new CompoundTag(); return persistentData; }

    // flags
    public void m_20331_(boolean b) { invulnerable = b; }
    public boolean m_20147_() { return invulnerable; }
    public void m_20242_(boolean b) { noGravity = b; }
    public void m_20225_(boolean b) { silent = b; }
    public void m_146915_(boolean b) { }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    public boolean m_6060_() { return fireTicks > 0; }
    public boolean m_6084_() { return removed == null; }
    public boolean m_5833_() { return false; }
    public void m_20221_(BlockPos pos) { }
    /** Moves the entity into another level, same place (a player overrides this). */
    public Entity m_5489_(net.minecraft.server.level.ServerLevel level) {
        if (level == f_19853_) return this;
        m_8127_();
        f_19853_.removeEntity(this);
        f_19853_ = level;
        level.m_7967_(this);
        return this;
    }
    public void m_20091_() { }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Blocks every source when invulnerable; Minecraft still lets out-of-world damage and creative
     * players through.
     */
    public boolean m_6673_(DamageSource source) { return invulnerable; }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    // riding
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public boolean m_20329_(Entity e) { return m_7998_(e, false); }
    /**
     * Ignores force and only refuses itself or the current vehicle, skipping Minecraft's checks
     * such as whether the vehicle accepts the passenger.
     */
    public boolean m_7998_(Entity e, boolean force) {
        if (e == this || e == vehicle) return false;
        if (vehicle != null) m_8127_();
        vehicle = e;
        e.passengers.add(this);
        m_6034_(e.x, e.y + e.m_20206_() * 0.75, e.z);
        return true;
    }
    public void m_8127_() {
        if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; }
    }
    public void m_20153_() { new ArrayList<>(passengers).forEach(Entity::m_8127_); }

    // removal
    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
    public void m_142687_(RemovalReason reason) { if (removed == null) removed = reason; m_20153_(); m_8127_(); }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean isRemoved() { return removed != null; }

    /** Forge's hook, called by the level when the entity joins it. */
    public void onAddedToWorld() { HostOutput.count("entity " + typeId()); }
    public void onRemovedFromWorld() { }
    public String typeId() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type) != null ? ForgeRegistries.ENTITY_TYPES.getKey(type) : type.id); }

    // ticking
    public final void tick() { m_8119_(); }
    /**
     * Every entity falls and moves by its motion here; Minecraft's base tick moves nothing and
     * leaves motion and gravity to each kind of entity.
     */
    public void m_8119_() {
        f_19797_++;
        if (fireTicks > 0) fireTicks--;
        f_19859_ = yRot; f_19860_ = xRot;
        if (vehicle != null) { m_6034_(vehicle.x, vehicle.y + vehicle.m_20206_() * 0.75, vehicle.z); return; }
        move();
    }
    /** Moves by the motion, with gravity and a floor. */
    protected void move() {
        Vec3 m = motion;
        if (!noGravity) m = m.m_82520_(0, -gravity(m), 0);
        double nx = x + m.f_82479_, ny = y + m.f_82480_, nz = z + m.f_82481_;
        f_19861_ = false;
        int floor = Integer.MIN_VALUE;
        if (f_19853_ != null && m.f_82480_ <= 0)
            for (int by = (int) Math.floor(y), low = (int) Math.floor(ny); by >= low && floor == Integer.MIN_VALUE; by--)
                if (solid(new BlockPos(nx, by, nz)) && (by < Math.floor(y) || !solid(new BlockPos(x, by, z)))) floor = by;
        if (floor != Integer.MIN_VALUE) {
            ny = floor + 1;
            f_19861_ = true;
            if (f_19789_ > 0) m_142535_(f_19789_, 1F, net.minecraft.world.damagesource.DamageSource.f_19315_);
            f_19789_ = 0;
            m = new Vec3(m.f_82479_ * 0.6, 0, m.f_82481_ * 0.6);
        } else if (m.f_82480_ < 0) f_19789_ -= m.f_82480_;
        m_6034_(nx, ny, nz);
        motion = m.m_82542_(0.91, 0.98, 0.91);
    }
    /** Gravity for this tick's motion. */
    protected double gravity(Vec3 motion) { return 0.04; }
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
    /**
     * Any block that is not air and holds no fluid counts as a full cube; Minecraft collides
     * against each block's own shape.
     */
    protected boolean solid(BlockPos p) {
        var s = f_19853_.m_8055_(p);
        return !s.m_60795_() && s.m_60819_().m_76178_();
    }

    // saving
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        for (double d : new double[]{x, y, z, motion.f_82479_, motion.f_82480_, motion.f_82481_}) pos.add(DoubleTag.m_128500_(d));
        tag.m_128365_("Pos", pos);
        if (customName != null) tag.m_128359_("CustomName", ItemStack.toJson(customName));
        ListTag t = new ListTag();
        tags.forEach(s -> t.add(StringTag.m_129297_(s)));
        tag.m_128365_("Tags", t);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }
    public void m_20258_(CompoundTag tag) {
        ListTag p = tag.m_128437_("Pos", 6);
        if (p.size() >= 3) m_6034_(p.m_128772_(0), p.m_128772_(1), p.m_128772_(2));
        if (p.size() == 6) m_20334_(p.m_128772_(3), p.m_128772_(4), p.m_128772_(5));
        if (tag.m_128441_("CustomName")) customName = ItemStack.fromJson(tag.m_128461_("CustomName"));
        if (tag.m_128441_("NoGravity")) noGravity = tag.m_128471_("NoGravity");
        ListTag t = tag.m_128437_("Tags", 8);
        for (int i = 0; i < t.size(); i++) tags.add(t.m_128778_(i));
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }
    protected void m_7378_(CompoundTag tag) { }
    protected void m_7380_(CompoundTag tag) { }

    // capabilities (providers attached through AttachCapabilitiesEvent at construction)
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider p : caps) {
            LazyOptional<T> o = p.getCapability(cap, side);
            if (o.isPresent()) return o;
        }
        return LazyOptional.empty();
    }
    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
}
