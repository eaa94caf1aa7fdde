/*
 * Registers two mob effects under the mod id. One is a toxic aura whose periodic tick poisons and
 * hurts nearby monsters. The other is a speed effect built from SimpleEffect with one
 * MULTIPLY_TOTAL modifier of 0.2. MOB_EFFECTS must be registered on the mod event bus for either
 * effect to exist.
 */
package com.zalretix.minichad.registry;

import com.zalretix.minichad.MiniChad;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MobEffectRegistry {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MiniChad.MODID);

    public static final RegistryObject<MobEffect> TOXIC_AURA = MOB_EFFECTS.register("toxic_aura", ToxicAuraEffect::new);
    // +20% movement speed per level: amplifier 20 runs 5.2 times as fast.
    public static final RegistryObject<MobEffect> SUPER_SPEED = MOB_EFFECTS.register("super_speed",
            () -> new SimpleEffect(MobEffectCategory.BENEFICIAL, 0x7CF8FF)
                    .m_19472_(Attributes.f_22279_, "5d1f7c2e-9a3b-4f1e-8c62-3b7e1a9d4c10", 0.2D, AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * Adds no behaviour; it lets an effect with only a category and a colour be built here.
     */
    static class SimpleEffect extends MobEffect {
        SimpleEffect(MobEffectCategory category, int color) {
            super(category, color);
        }
    }

    /** Every second, hurts and poisons the hostile mobs within 6 blocks of the bearer. */
    static class ToxicAuraEffect extends MobEffect {
        ToxicAuraEffect() {
            super(MobEffectCategory.BENEFICIAL, 0x4E9331);
        }

        @Override
        public void m_6742_(LivingEntity bearer, int amplifier) {
            // Nothing happens when this level check is true; effects and damage apply only when it
            // is false.
            if (bearer.f_19853_.m_5776_()) return;
            for (Mob mob : bearer.f_19853_.m_45976_(Mob.class, bearer.m_20191_().m_82400_(6.0D))) {
                // Skips the bearer itself, any mob whose type category is not MONSTER, and any mob
                // failing m_6084_.
                if (mob == bearer || mob.m_6095_().m_20674_() != MobCategory.MONSTER || !mob.m_6084_()) continue;
                // Lasts 60 and reuses the aura's own amplifier, so an aura at amplifier 1 applies
                // amplifier 1.
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60, amplifier));
                if (bearer instanceof Player player) {
                    // Damage needs a player bearer: amplifier 0 deals 1.0 and amplifier 2 deals
                    // 3.0. Other bearers only apply the effect.
                    mob.m_6469_(DamageSource.m_19344_(player), 1.0F + amplifier);
                }
            }
        }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            // The remaining duration is tested, so 40 and 20 tick while 39 and 21 do not.
            return duration % 20 == 0;
        }
    }
}
