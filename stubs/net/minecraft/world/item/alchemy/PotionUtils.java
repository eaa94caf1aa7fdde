// Stand-in: Minecraft's PotionUtils (Potion and CustomPotionEffects in the stack's tag).
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PotionUtils {
    public static Potion m_43579_(ItemStack s) {
        CompoundTag t = s.m_41783_();
        return t == null || !t.m_128441_("Potion") ? Potions.f_43598_ : ForgeRegistries.POTIONS.getValue(ResourceLocation.m_135820_(t.m_128461_("Potion")));
    }

    public static List<MobEffectInstance> m_43571_(ItemStack s) {
        List<MobEffectInstance> list = new ArrayList<>();
        CompoundTag t = s.m_41783_();
        if (t == null) return list;
        ListTag l = t.m_128437_("CustomPotionEffects", 10);
        for (int i = 0; i < l.size(); i++) {
            CompoundTag e = l.m_128728_(i);
            MobEffect effect = MobEffect.m_19453_(e.m_128445_("Id") & 255);
            if (effect != null) list.add(new MobEffectInstance(effect, e.m_128441_("Duration") ? e.m_128451_("Duration") : 1, e.m_128445_("Amplifier"),
                    e.m_128471_("Ambient"), !e.m_128441_("ShowParticles") || e.m_128471_("ShowParticles")));
        }
        return list;
    }

    public static List<MobEffectInstance> m_43547_(ItemStack s) {
        List<MobEffectInstance> list = new ArrayList<>(m_43579_(s).m_43488_());
        list.addAll(m_43571_(s));
        return list;
    }

    /**
     * ShowIcon is neither written here nor read back above, though vanilla's effect instances save
     * and load it.
     */
    public static ItemStack m_43552_(ItemStack s, Collection<MobEffectInstance> effects) {
        if (effects.isEmpty()) return s;
        CompoundTag t = s.m_41784_();
        ListTag l = t.m_128437_("CustomPotionEffects", 10);
        for (MobEffectInstance i : effects) {
            CompoundTag e = new CompoundTag();
            e.m_128344_("Id", (byte) MobEffect.m_19459_(i.m_19544_()));
            e.m_128344_("Amplifier", (byte) i.m_19564_());
            e.m_128405_("Duration", i.m_19557_());
            e.m_128379_("Ambient", i.m_19571_());
            e.m_128379_("ShowParticles", i.m_19572_());
            l.add(e);
        }
        t.m_128365_("CustomPotionEffects", l);
        return s;
    }
}
