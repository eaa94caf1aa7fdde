// Stand-in: Minecraft's ParticleTypes, with the particles in use.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123809_ = register("minecraft:enchant");
    public static final SimpleParticleType f_123813_ = register("minecraft:explosion");

    private static SimpleParticleType register(String id) {
        SimpleParticleType t = new SimpleParticleType(id);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(id), t);
        return t;
    }
}
