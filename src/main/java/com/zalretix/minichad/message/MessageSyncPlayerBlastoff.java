/*
 * Sends one double from server to client, where ClientEventHandler.blastoff receives it on the
 * main thread.
 */
package com.zalretix.minichad.message;


import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: adds power to the local player's y motion, as the server did. */
public class MessageSyncPlayerBlastoff {
    private final double power;

    public MessageSyncPlayerBlastoff(double power) {
        this.power = power;
    }

    public static void encode(MessageSyncPlayerBlastoff msg, FriendlyByteBuf buf) {
        // The whole payload is one eight-byte double; negative or zero values are sent as they
        // are.
        buf.writeDouble(msg.power);
    }

    public static MessageSyncPlayerBlastoff decode(FriendlyByteBuf buf) {
        return new MessageSyncPlayerBlastoff(buf.readDouble());
    }

    public static void handle(MessageSyncPlayerBlastoff msg, Supplier<NetworkEvent.Context> ctx) {
        // Skipped on a dedicated server because DistExecutor only runs the call on the client.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.blastoff(msg.power)));
        ctx.get().setPacketHandled(true);
    }
}
