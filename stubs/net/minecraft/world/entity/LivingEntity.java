// Stand-in: Minecraft's LivingEntity (health, effects, attributes, equipment, hurt and death through Forge events).
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.launch.HostOutput;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.*;

public class LivingEntity extends Entity {
    public float f_20883_, f_20885_, f_20886_, f_20901_;
    public int f_20916_, invulnerableTime;
    private float lastHurt;
    private float health;
    private boolean dead;
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private boolean baby;
    private float speed;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    // rotation
    @Override public float m_6080_() { return f_20885_; }
    @Override public void m_5616_(float r) { f_20885_ = r; }
    @Override public void m_5618_(float r) { f_20883_ = r; }
    public void m_21567_(float v) { f_20901_ = v; }

    // health
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    @Override public boolean m_6084_() { return !isRemoved() && health > 0; }
    public void m_6863_(boolean b) { baby = b; }

    // attributes
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }

    // effects
    public boolean m_7292_(MobEffectInstance e) { return m_147207_(e, null); }
    public boolean m_147207_(MobEffectInstance e, Entity source) {
        MobEffectInstance old = effects.get(e.m_19544_());
        // A weaker new instance is refused and a stronger one replaces the old; Minecraft instead
        // merges the new instance into the old one.
        if (old != null && old.m_19564_() > e.m_19564_()) return false;
        if (old != null) e.m_19544_().m_6386_(this, attributes, old.m_19564_());
        effects.put(e.m_19544_(), e);
        e.m_19544_().m_6385_(this, attributes, e.m_19564_());
        HostOutput.count("effect " + ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()));
        return true;
    }
    public boolean m_21195_(MobEffect e) { return m_6234_(e) != null; }
    public MobEffectInstance m_6234_(MobEffect e) {
        MobEffectInstance i = effects.remove(e);
        if (i != null) e.m_6386_(this, attributes, i.m_19564_());
        return i;
    }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public boolean m_21219_() { boolean any = !effects.isEmpty(); new ArrayList<>(effects.keySet()).forEach(this::m_6234_); return any; }

    // equipment
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    // damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || dead || health <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (invulnerableTime > 10 && amount <= lastHurt) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, invulnerableTime > 10 ? amount - lastHurt : amount);
        if (invulnerableTime <= 10) invulnerableTime = 20;
        lastHurt = amount;
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return false;
        f_20916_ = 10;
        if (source.m_7639_() instanceof LivingEntity by) m_6703_(by);
        // Armor, resistance and absorption never lower the amount here, unlike Minecraft's
        // actuallyHurt.
        m_21153_(health - hurt.getAmount());
        if (health <= 0) m_6667_(source);
        return true;
    }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTime; }
    public void m_6703_(LivingEntity by) { lastHurtByMob = by; lastHurtByMobTime = f_19797_; }
    @Override public void m_6074_() { m_6469_(DamageSource.f_19317_, Float.MAX_VALUE); }
    public void m_6667_(DamageSource source) {
        if (dead) return;
        // A cancelled death resets health to 1 here, while Minecraft's die just returns and leaves
        // health as it is.
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) { if (health <= 0) m_21153_(1); return; }
        dead = true;
        onDeath();
    }
    /** What follows a death: removal for mobs; players override. */
    protected void onDeath() { m_142687_(RemovalReason.KILLED); }
    protected void resetDeath() { dead = false; }

    @Override
    protected double gravity(net.minecraft.world.phys.Vec3 motion) {
        if (motion.f_82480_ > 0 || !m_21023_(net.minecraft.world.effect.MobEffects.f_19591_)) return super.gravity(motion);
        f_19789_ = 0;
        return 0.01;
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // No jump-boost reduction and no Forge LivingFallEvent here, unlike Minecraft with Forge.
        int dmg = (int) Math.ceil((fallDistance - 3) * multiplier);
        return dmg > 0 && m_6469_(source, dmg);
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (f_20916_ > 0) f_20916_--;
        if (invulnerableTime > 0) invulnerableTime--;
        if (m_6060_() && f_19797_ % 20 == 0) m_6469_(DamageSource.f_19307_, 1F);
        for (MobEffectInstance e : new ArrayList<>(effects.values())) if (!e.m_19552_(this, () -> { })) m_6234_(e.m_19544_());
        f_20886_ = f_20885_;
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) { tag.m_128350_("Health", health); }
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
}
