// Stand-in: Minecraft's MeleeAttackGoal (walks straight to the target, hits it in reach every 20 ticks).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speed;
    private int cooldown;

    /**
     * followWithoutLineOfSight is ignored here; Minecraft uses it to keep chasing targets the mob
     * cannot see.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutLineOfSight) {
        f_25540_ = mob;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity t = f_25540_.m_5448_();
        return t != null && t.m_6084_();
    }

    @Override
    public void m_8041_() { f_25540_.m_21561_(false); }

    @Override
    public void m_8056_() { f_25540_.m_21561_(true); }

    @Override
    public void m_8037_() {
        LivingEntity t = f_25540_.m_5448_();
        if (t == null) return;
        Vec3 d = new Vec3(t.m_20185_() - f_25540_.m_20185_(), 0, t.m_20189_() - f_25540_.m_20189_());
        double reach = f_25540_.m_20205_() * 2 * f_25540_.m_20205_() * 2 + t.m_20205_();
        // Sets velocity straight at the target, ignoring obstacles; Minecraft's goal follows a
        // navigation path.
        if (f_25540_.m_20280_(t) > reach && d.m_82553_() > 0) {
            Vec3 step = d.m_82541_().m_82490_(f_25540_.m_21133_(Attributes.f_22279_) * speed);
            f_25540_.m_20334_(step.f_82479_, f_25540_.m_20184_().f_82480_, step.f_82481_);
        }
        f_25540_.m_5616_((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90F);
        if (cooldown > 0) cooldown--;
        else if (f_25540_.m_20280_(t) <= reach) {
            cooldown = 20;
            f_25540_.m_7327_(t);
        }
    }
}
