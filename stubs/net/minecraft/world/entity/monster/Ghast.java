// Stand-in: Minecraft's Ghast (shoots a fireball at its target every 3 s within 64 blocks).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Ghast extends FlyingMob {
    private int charge;

    public Ghast(EntityType<? extends Ghast> type, Level level) { super(type, level); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity t = m_5448_();
        // No line-of-sight check here; Minecraft's ghast fires only at a target it can see.
        if (isRemoved() || t == null || !t.m_6084_() || m_20280_(t) > 4096 || ++charge < 20) return;
        charge = -40;
        Vec3 c = m_20182_().m_82520_(0, 2, 0), aim = t.m_20182_().m_82546_(c).m_82541_();
        LargeFireball f = new LargeFireball(f_19853_, this, aim);
        f.m_146884_(c.m_82549_(aim.m_82490_(3)));
        f_19853_.m_7967_(f);
    }
}
