// Stand-in: Minecraft's ThrownEgg (one in eight hatches a chick).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;

public class ThrownEgg extends ThrowableItemProjectile {
    public ThrownEgg(EntityType<? extends ThrownEgg> type, Level level) { super(type, level); }
    public ThrownEgg(Level level, LivingEntity shooter) { super(EntityType.f_20483_, shooter, level); }
    public ThrownEgg(Level level, double x, double y, double z) { super(EntityType.f_20483_, x, y, z, level); }

    @Override
    protected void onHitEntity(Entity e) {
        e.m_6469_(DamageSource.f_19318_, 0F);
        hatch();
    }

    @Override
    protected void onHitGround() { hatch(); }

    private void hatch() {
        // Exactly one chick hatches here, with no 1-in-32 roll for four chicks as Minecraft has.
        if (f_19853_.f_46441_.m_188503_(8) == 0) {
            Chicken c = EntityType.f_20555_.m_20615_(f_19853_);
            c.m_146762_(-24000);
            c.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), 0);
            f_19853_.m_7967_(c);
        }
        m_146870_();
    }
}
