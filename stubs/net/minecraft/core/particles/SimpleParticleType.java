// Stand-in: Minecraft's SimpleParticleType.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String id) { super(id); }

    @Override
    public SimpleParticleType m_6012_() { return this; }
}
