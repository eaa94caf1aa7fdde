package com.zalretix.minichad.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * A firework rocket whose burst harms nobody: when its life time is reached, or when it hits an
 * entity, it shows the burst (entity event 17) and is removed instead of exploding with damage.
 */
public class SafeFireworkRocketEntity extends FireworkRocketEntity {
    private int age;
    private int lifeTime;

    public SafeFireworkRocketEntity(EntityType<FireworkRocketEntity> entityType, Level level) {
        super(entityType, level);
    }

    public void setLifeTime(int lifeTime) {
        CompoundTag tag = new CompoundTag();
        this.m_7380_(tag);
        tag.m_128405_("LifeTime", lifeTime);
        this.m_7378_(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.age = tag.m_128451_("Life");
        this.lifeTime = tag.m_128451_("LifeTime");
    }

    @Override
    public void m_8119_() {
        if (!this.f_19853_.m_5776_() && ++this.age > this.lifeTime) {
            burst();
            return;
        }
        super.m_8119_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        if (!this.f_19853_.m_5776_()) burst();
    }

    private void burst() {
        this.f_19853_.m_7605_(this, (byte) 17);
        this.m_146870_();
    }
}
