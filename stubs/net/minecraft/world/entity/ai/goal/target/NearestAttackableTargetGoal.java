// Stand-in: Minecraft's NearestAttackableTargetGoal (now and then picks the nearest valid entity of a class in range).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import java.util.Comparator;
import java.util.function.Predicate;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected LivingEntity f_26050_;
    private final Predicate<LivingEntity> filter;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> filter) {
        super(mob, mustSee);
        f_26048_ = targetType;
        this.filter = filter;
    }

    @Override
    public boolean m_8036_() {
        // Checks every tenth tick and ignores interval and mustReach; Minecraft instead passes a
        // random one-in-interval roll.
        if (f_26135_.f_19797_ % 10 != 0) return false;
        f_26050_ = f_26135_.f_19853_.m_6443_(f_26048_, f_26135_.m_20191_().m_82400_(m_7623_()), e -> valid(e) && (filter == null || filter.test(e)))
                .stream().filter(e -> e.m_20280_(f_26135_) <= m_7623_() * m_7623_())
                .min(Comparator.comparingDouble(e -> e.m_20280_(f_26135_))).orElse(null);
        return f_26050_ != null;
    }

    @Override
    public void m_8056_() { f_26135_.m_6710_(f_26050_); }
}
