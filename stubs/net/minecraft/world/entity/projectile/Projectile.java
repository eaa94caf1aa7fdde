// Stand-in: Minecraft's Projectile (owner, shoot; flies by its motion and hits what it meets).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private Entity owner;

    public Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity e) { owner = e; }
    public Entity m_37282_() { return owner; }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
    }

    /** Moves, then hits the first living entity (not the owner) it touches, or the ground. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isRemoved() || f_19853_.f_46443_) return;
        for (LivingEntity e : f_19853_.m_6443_(LivingEntity.class, m_20191_().m_82400_(0.3), x -> x != owner && x.m_6084_())) {
            onHitEntity(e);
            return;
        }
        if (m_20096_()) onHitGround();
    }

    protected void onHitEntity(Entity e) { m_146870_(); }

    protected void onHitGround() { m_146870_(); }
}
