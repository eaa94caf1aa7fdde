// Stand-in: Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private final double x, y, z;

    /**
     * Source, volume, pitch and random are dropped; Minecraft's SimpleSoundInstance keeps them.
     */
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) {
        this.sound = sound;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public ResourceLocation m_7904_() { return sound.m_11660_(); }

    @Override
    public double m_7772_() { return x; }

    @Override
    public double m_7780_() { return y; }

    @Override
    public double m_7778_() { return z; }
}
