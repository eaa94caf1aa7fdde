// Stand-in: Minecraft's LightningBolt (hurts and ignites what is within 3 blocks, then goes).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;
    private ServerPlayer cause;
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); m_20242_(true); }

    public void m_20879_(ServerPlayer p) { cause = p; }

    @Override
    public void m_8119_() {
        // Hurts living entities only and lights no blocks, unlike Minecraft's bolt.
        if (life-- == 2 && !visualOnly && !f_19853_.f_46443_) {
            for (LivingEntity e : f_19853_.m_6443_(LivingEntity.class, m_20191_().m_82400_(3), x -> true)) {
                e.m_6469_(DamageSource.f_19306_, 5F);
                e.m_20254_(8);
            }
        }
        if (life < 0) m_146870_();
    }
}
