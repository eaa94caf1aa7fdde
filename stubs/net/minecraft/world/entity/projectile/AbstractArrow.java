// Stand-in: Minecraft's AbstractArrow (damage by speed on hit; stays in the ground).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean inGround;
    private int life;

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    public void m_36781_(double d) { baseDamage = d; }

    @Override
    public void m_8119_() {
        if (inGround) {
            if (++life >= 1200) m_146870_();
            return;
        }
        super.m_8119_();
    }

    @Override
    protected void onHitEntity(Entity e) {
        // There is no critical-hit bonus, which Minecraft's arrow adds at random to critical
        // shots.
        int dmg = (int) Math.ceil(Math.max(m_20184_().m_82553_() * baseDamage, 0));
        Entity owner = m_37282_();
        e.m_6469_(owner instanceof LivingEntity l ? DamageSource.m_19370_(l) : DamageSource.f_19318_, dmg);
        m_146870_();
    }

    @Override
    protected void onHitGround() {
        inGround = true;
        m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }
}
