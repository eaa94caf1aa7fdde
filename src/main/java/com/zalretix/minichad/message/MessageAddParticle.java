/*
 * Carries a particle type, a position and a velocity from server to client. On the client they are
 * handed to ClientEventHandler.addParticle on the main thread.
 */
package com.zalretix.minichad.message;

import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.function.Supplier;

/** Server to client: spawns the particle at x, y, z with velocity dx, dy, dz. */
public class MessageAddParticle {
    private final ParticleOptions particle;
    private final double x, y, z, dx, dy, dz;

    public MessageAddParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        this.particle = particle;
        this.x = x;
        this.y = y;
        this.z = z;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public static void encode(MessageAddParticle msg, FriendlyByteBuf buf) {
        // Simple particles (the ones sent) carry no options beyond their type.
        buf.m_130085_(ForgeRegistries.PARTICLE_TYPES.getKey(msg.particle.m_6012_()));
        // Six doubles follow the type key in x, y, z, dx, dy, dz order. decode reads them back in
        // that order because Java evaluates constructor arguments left to right.
        for (double d : new double[]{msg.x, msg.y, msg.z, msg.dx, msg.dy, msg.dz}) buf.writeDouble(d);
    }

    public static MessageAddParticle decode(FriendlyByteBuf buf) {
        // The looked-up type is cast straight to ParticleOptions, so only types that are their own
        // options decode, as the note in encode assumes.
        return new MessageAddParticle((ParticleOptions) ForgeRegistries.PARTICLE_TYPES.getValue(buf.m_130281_()), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public static void handle(MessageAddParticle msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork moves the call off the network thread, and DistExecutor runs it only on the
        // client.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.addParticle(msg.particle, msg.x, msg.y, msg.z, msg.dx, msg.dy, msg.dz)));
        ctx.get().setPacketHandled(true);
    }
}
