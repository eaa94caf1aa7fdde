// Stand-in: Minecraft's ParticleType; keeps its id.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String id;

    public ParticleType(String id) { this.id = id; }

    public String id() { return id; }

    @Override
    public String toString() { return id; }
}
