// Stand-in: Minecraft's LargeFireball (a ghast's shot: speeds up along its aim, explodes with fire where it hits).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Projectile {
    private Vec3 power = Vec3.f_82478_;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); m_20242_(true); }

    public LargeFireball(Level level, LivingEntity owner, Vec3 aim) { this(EntityType.FIREBALL, level); m_5602_(owner); power = aim.m_82541_().m_82490_(0.1); }

    @Override
    public void m_8119_() {
        m_20256_(m_20184_().m_82549_(power));
        super.m_8119_();
        if (!isRemoved() && (solid(m_20183_()) || f_19797_ > 200)) onHitGround();
    }

    @Override
    protected void onHitEntity(Entity e) { onHitGround(); }

    /**
     * Fire and block damage are always on here, while Minecraft's fireball uses them only when the
     * mobGriefing game rule allows.
     */
    @Override
    protected void onHitGround() { m_146870_(); f_19853_.m_46518_(this, m_20185_(), m_20186_(), m_20189_(), 1, true, Explosion.BlockInteraction.DESTROY); }
}
