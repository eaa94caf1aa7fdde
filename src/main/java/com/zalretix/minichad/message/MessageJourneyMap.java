/*
 * Sends a single int op from server to client. On the client main thread it is passed unchanged to
 * ClientEventHandler.journeyMapData.
 */
package com.zalretix.minichad.message;


import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: 0 erases JourneyMap's explored map data, 1 refreshes it (the maze; safe to repeat). */
public class MessageJourneyMap {
    private final int op;

    public MessageJourneyMap(int op) {
        this.op = op;
    }

    public static void encode(MessageJourneyMap msg, FriendlyByteBuf buf) {
        // The whole payload is four bytes, and decode accepts any int, not only 0 or 1.
        buf.writeInt(msg.op);
    }

    public static MessageJourneyMap decode(FriendlyByteBuf buf) {
        return new MessageJourneyMap(buf.readInt());
    }

    public static void handle(MessageJourneyMap msg, Supplier<NetworkEvent.Context> ctx) {
        // Nothing happens on a dedicated server, because DistExecutor runs the call only on the
        // client.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.journeyMapData(msg.op)));
        ctx.get().setPacketHandled(true);
    }
}
