package com.zalretix.minichad.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * The mob "casts" at its target (or the nearest player within 16 blocks) every 2 seconds and
 * reels it in: the target is pulled towards the mob until it is within 3 blocks.
 */
public class FishingTargetGoal extends Goal {
    private final Mob mob;
    private LivingEntity target;
    private int cooldown;

    public FishingTargetGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        target = mob.m_5448_() != null ? mob.m_5448_() : mob.f_19853_.m_45930_(mob, 16.0D);
        return target != null && m_8045_();
    }

    @Override
    public boolean m_8045_() {
        return target.m_6084_() && mob.m_20280_(target) < 256.0D;
    }

    @Override
    public void m_8056_() {
        cooldown = 20;
    }

    @Override
    public void m_8041_() {
        target = null;
    }

    @Override
    public void m_8037_() {
        if (--cooldown > 0) return;
        cooldown = 40;
        if (mob.m_20280_(target) < 9.0D) return;
        Vec3 pull = mob.m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(0.8D);
        target.m_20256_(target.m_20184_().m_82549_(pull).m_82520_(0.0D, 0.3D, 0.0D));
        target.f_19864_ = true;
    }
}
