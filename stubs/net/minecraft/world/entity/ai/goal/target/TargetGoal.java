// Stand-in: Minecraft's TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected LivingEntity f_26137_;

    /**
     * mustSee is ignored here, unlike Minecraft, where it makes target goals require line of
     * sight.
     */
    public TargetGoal(Mob mob, boolean mustSee) { f_26135_ = mob; }

    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }

    protected boolean valid(LivingEntity t) {
        return t != null && t != f_26135_ && t.m_6084_() && !(t instanceof Player p && (p.m_7500_() || p.m_5833_())) && !t.m_20147_();
    }

    @Override
    public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_();
        return valid(t) && f_26135_.m_20280_(t) <= m_7623_() * m_7623_();
    }

    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }
}
