// Stand-in: Minecraft's MobEffects, with the effects in use and their vanilla ids.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19596_ = register(1, "speed", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19597_ = register(2, "slowness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19598_ = register(3, "haste", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19599_ = register(4, "mining_fatigue", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19600_ = register(5, "strength", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19603_ = register(8, "jump_boost", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19605_ = register(10, "regeneration", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19606_ = register(11, "resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19607_ = register(12, "fire_resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19608_ = register(13, "water_breathing", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19610_ = register(15, "blindness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19611_ = register(16, "night_vision", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19613_ = register(18, "weakness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19614_ = register(19, "poison", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19616_ = register(21, "health_boost", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19617_ = register(22, "absorption", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19618_ = register(23, "saturation", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19621_ = register(26, "luck", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19591_ = register(28, "slow_falling", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19594_ = register(31, "bad_omen", MobEffectCategory.NEUTRAL);

    /**
     * Gives every effect color 0 and no attribute modifiers, so speed, strength, health boost and
     * luck change no attributes here, unlike Minecraft.
     */
    private static MobEffect register(int id, String name, MobEffectCategory category) {
        MobEffect e = new MobEffect(category, 0).withId(id);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), e);
        return e;
    }
}
