// Stand-in: Minecraft's ThrownPotion (its effects reach living entities within 4 blocks).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

public class ThrownPotion extends ThrowableItemProjectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }
    public ThrownPotion(Level level, LivingEntity shooter) { super(EntityType.f_20486_, shooter, level); }
    public ThrownPotion(Level level, double x, double y, double z) { super(EntityType.f_20486_, x, y, z, level); }

    @Override
    protected void onHitEntity(Entity e) { splash(); }

    @Override
    protected void onHitGround() { splash(); }

    private void splash() {
        // Each effect reaches everyone in the box at full strength; Minecraft's splash also needs
        // a squared distance under 16 and scales durations down with distance.
        for (LivingEntity e : f_19853_.m_6443_(LivingEntity.class, m_20191_().m_82377_(4, 2, 4), LivingEntity::m_6084_))
            for (MobEffectInstance i : PotionUtils.m_43547_(m_7846_())) e.m_7292_(new MobEffectInstance(i));
        m_146870_();
    }
}
