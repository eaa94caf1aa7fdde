// Stand-in: Minecraft's ClientLevel; reads blocks and block entities through the server level it mirrors.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.launch.HostOutput;

public class ClientLevel extends Level {
    private final Level mirror;

    public ClientLevel(Level mirror) {
        super(mirror.m_46472_(), true);
        this.mirror = mirror;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return mirror.m_8055_(pos); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return mirror.m_7702_(pos); }

    /**
     * Prints a line instead of adding a particle, unlike Minecraft's ClientLevel.
     */
    @Override
    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {
        HostOutput.line(String.format("client particle %s at %d %d %d", p.m_6012_(), (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
    }

    /**
     * The delayed flag is ignored here; Minecraft's ClientLevel delays distant sounds.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(sound, source, volume, pitch, RandomSource.m_216327_(), x, y, z));
    }
}
