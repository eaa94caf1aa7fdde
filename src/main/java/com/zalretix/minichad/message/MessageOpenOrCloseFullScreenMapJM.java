/*
 * Server-to-client toggle for ClientEventHandler.fullScreenMap, sent as a single int.
 */
package com.zalretix.minichad.message;


import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: 1 opens JourneyMap's full-screen map, 0 closes it. */
public class MessageOpenOrCloseFullScreenMapJM {
    private final int op;

    public MessageOpenOrCloseFullScreenMapJM(int op) {
        this.op = op;
    }

    public static void encode(MessageOpenOrCloseFullScreenMapJM msg, FriendlyByteBuf buf) {
        // Written as a four-byte int; decode reads it back at the same width.
        buf.writeInt(msg.op);
    }

    public static MessageOpenOrCloseFullScreenMapJM decode(FriendlyByteBuf buf) {
        return new MessageOpenOrCloseFullScreenMapJM(buf.readInt());
    }

    public static void handle(MessageOpenOrCloseFullScreenMapJM msg, Supplier<NetworkEvent.Context> ctx) {
        // The test is op == 1, so 0 and any other value, such as 2 or -1, pass false. The call is
        // queued onto the client main thread.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.fullScreenMap(msg.op == 1)));
        ctx.get().setPacketHandled(true);
    }
}
