/*
 * Sends a duration and a strength from server to client, where ClientEventHandler.shakeCamera
 * receives them on the main thread.
 */
package com.zalretix.minichad.message;


import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: shakes the camera for ticks with strength. */
public class MessageShakeCamera {
    private final int ticks;
    private final float strength;

    public MessageShakeCamera(int ticks, float strength) {
        this.ticks = ticks;
        this.strength = strength;
    }

    public static void encode(MessageShakeCamera msg, FriendlyByteBuf buf) {
        // An int then a float; decode reads them in this same order.
        buf.writeInt(msg.ticks);
        buf.writeFloat(msg.strength);
    }

    public static MessageShakeCamera decode(FriendlyByteBuf buf) {
        return new MessageShakeCamera(buf.readInt(), buf.readFloat());
    }

    public static void handle(MessageShakeCamera msg, Supplier<NetworkEvent.Context> ctx) {
        // Queued onto the client main thread; a dedicated server ignores it because DistExecutor
        // only runs on the client.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.shakeCamera(msg.ticks, msg.strength)));
        ctx.get().setPacketHandled(true);
    }
}
