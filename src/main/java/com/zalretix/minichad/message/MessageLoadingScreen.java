/*
 * Server-to-client toggle for ClientEventHandler.loadingScreen, sent as one int.
 */
package com.zalretix.minichad.message;


import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: 0 opens the loading screen before slow server work, 1 closes it. */
public class MessageLoadingScreen {
    private final int op;

    public MessageLoadingScreen(int op) {
        this.op = op;
    }

    public static void encode(MessageLoadingScreen msg, FriendlyByteBuf buf) {
        // Written as a four-byte int; decode reads it back at the same width.
        buf.writeInt(msg.op);
    }

    public static MessageLoadingScreen decode(FriendlyByteBuf buf) {
        return new MessageLoadingScreen(buf.readInt());
    }

    public static void handle(MessageLoadingScreen msg, Supplier<NetworkEvent.Context> ctx) {
        // Only op 0 passes true; every other value, such as 1 or 2, passes false. The call is
        // queued onto the client main thread and skipped on a dedicated server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.loadingScreen(msg.op == 0)));
        ctx.get().setPacketHandled(true);
    }
}
