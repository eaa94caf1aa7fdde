// Stand-in: Minecraft's MobEffect.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private static final Map<Integer, MobEffect> BY_ID = new HashMap<>();
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();
    int id = -1;

    /**
     * Drops the category and color, which Minecraft's class keeps and reports.
     */
    protected MobEffect(MobEffectCategory category, int color) {}

    public static MobEffect m_19453_(int id) { return BY_ID.get(id); }

    public static int m_19459_(MobEffect e) { return e.id; }

    MobEffect withId(int id) {
        this.id = id;
        BY_ID.put(id, this);
        return this;
    }

    /**
     * Always false, and m_6742_ does nothing, so no effect acts per tick here, while Minecraft's
     * regeneration, poison and the like do.
     */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    public void m_6742_(LivingEntity entity, int amplifier) {}

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), uuid, amount, op));
        return this;
    }

    public double m_7048_(int amplifier, AttributeModifier m) { return m.m_22218_() * (amplifier + 1); }

    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            AttributeInstance inst = map.m_22146_(attribute);
            if (inst != null) {
                inst.m_22120_(m.m_22209_());
                inst.m_22125_(new AttributeModifier(m.m_22209_(), m_19481_() + " " + amplifier, m_7048_(amplifier, m), m.m_22217_()));
            }
        });
    }

    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            AttributeInstance inst = map.m_22146_(attribute);
            if (inst != null) inst.m_22120_(m.m_22209_());
        });
    }

    /** Plumbing: the registry id, e.g. minecraft:speed. */
    public ResourceLocation getKey() { return ForgeRegistries.MOB_EFFECTS.getKey(this); }

    public String m_19481_() {
        ResourceLocation k = getKey();
        return k == null ? "effect.unknown" : "effect." + k.m_135827_() + "." + k.m_135815_();
    }

    @Override
    public String toString() { return String.valueOf(getKey()); }
}
