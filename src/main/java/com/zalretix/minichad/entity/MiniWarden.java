/*
 * A hostile mob whose targeting depends on one aggressive flag. Its goals keep looking for players
 * and attackers, but every target they set passes through the overridden m_6710_, which drops it
 * while the flag is false. The flag starts false, is changed only through setIsAggressive, and is
 * saved and loaded under the "Aggressive" key, so a calm warden stays calm across reloads.
 */
package com.zalretix.minichad.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A small warden. Only an aggressive one takes a target and attacks it; a calm one keeps no
 * target.
 */
public class MiniWarden extends Monster {
    /**
     * False by default, so a new warden takes no target until setIsAggressive(true) is called.
     */
    private boolean aggressive;

    public MiniWarden(EntityType<MiniWarden> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster base attributes and overrides five of their values.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // The target goals still run while calm; their picks are discarded in m_6710_.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public void setIsAggressive(boolean aggressive) {
        this.aggressive = aggressive;
        // Clears any target it already holds; the override would pass null here either way.
        if (!aggressive) this.m_6710_(null);
    }

    public boolean is_Aggressive() {
        return aggressive;
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // Every target change, including those from the goals, goes through this filter.
        super.m_6710_(aggressive ? target : null);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Aggressive", aggressive);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Must read the same key that m_7380_ writes.
        aggressive = tag.m_128471_("Aggressive");
    }
}
