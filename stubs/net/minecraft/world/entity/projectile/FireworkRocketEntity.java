// Stand-in: Minecraft's FireworkRocketEntity (rises for its lifetime, then bursts, hurting what is near).
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile {
    public int f_37019_, f_37020_;
    private ItemStack stack = ItemStack.f_41583_;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) { super(type, level); m_20242_(true); }

    @Override
    public void m_8119_() {
        m_20256_(m_20184_().m_82542_(1.15, 1, 1.15).m_82520_(0, 0.04, 0));
        super.m_8119_();
        if (!isRemoved() && ++f_37019_ > f_37020_ && !f_19853_.f_46443_) m_37080_();
    }

    /**
     * Landing does nothing in this stub, while Minecraft's rocket explodes on hitting a block if
     * it carries explosions.
     */
    @Override
    protected void onHitGround() { }

    @Override
    protected void onHitEntity(net.minecraft.world.entity.Entity e) { m_5790_(new net.minecraft.world.phys.EntityHitResult(e)); }

    protected void m_5790_(net.minecraft.world.phys.EntityHitResult result) { if (!f_19853_.f_46443_) m_37080_(); }

    protected void m_37080_() {
        m_37087_();
        m_146870_();
    }

    protected void m_37087_() {
        CompoundTag fw = stack.m_41737_("Fireworks");
        int bursts = fw == null ? 0 : fw.m_128437_("Explosions", 10).size();
        if (bursts == 0) return;
        float dmg = 5 + bursts * 2;
        // Only distance is tested, with no line-of-sight check; Minecraft's rocket hurts only
        // entities that nothing solid hides from it.
        for (LivingEntity e : f_19853_.m_6443_(LivingEntity.class, m_20191_().m_82400_(5), LivingEntity::m_6084_))
            if (e.m_20280_(this) <= 25) e.m_6469_(DamageSource.f_19318_, dmg * (float) Math.sqrt((5 - Math.sqrt(e.m_20280_(this))) / 5));
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128405_("Life", f_37019_);
        tag.m_128405_("LifeTime", f_37020_);
        if (!stack.m_41619_()) tag.m_128365_("FireworksItem", stack.m_41739_(new CompoundTag()));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        f_37019_ = tag.m_128451_("Life");
        f_37020_ = tag.m_128451_("LifeTime");
        if (tag.m_128441_("FireworksItem")) stack = ItemStack.m_41712_(tag.m_128469_("FireworksItem"));
    }
}
