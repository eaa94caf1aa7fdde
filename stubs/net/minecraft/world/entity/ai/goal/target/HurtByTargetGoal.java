// Stand-in: Minecraft's HurtByTargetGoal (targets whoever last hurt the mob).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int seen;

    /**
     * The classes are ignored here; Minecraft does not retaliate against attackers of those
     * classes.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) { super(mob, true); }

    @Override
    public boolean m_8036_() {
        LivingEntity by = f_26135_.m_21188_();
        return f_26135_.m_21213_() != seen && valid(by);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        seen = f_26135_.m_21213_();
    }
}
