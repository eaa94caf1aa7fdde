/*
 * Sends a tag prefix from server to client, where ClientEventHandler.removeClientTags receives it
 * on the main thread.
 */
package com.zalretix.minichad.message;


import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: drops every client-side tag of the local player starting with prefix. */
public class MessageRemoveClientTag {
    private final String prefix;

    public MessageRemoveClientTag(String prefix) {
        this.prefix = prefix;
    }

    public static void encode(MessageRemoveClientTag msg, FriendlyByteBuf buf) {
        // The prefix is the whole payload, and decode must read it with the matching string
        // reader.
        buf.m_130070_(msg.prefix);
    }

    public static MessageRemoveClientTag decode(FriendlyByteBuf buf) {
        return new MessageRemoveClientTag(buf.m_130277_());
    }

    public static void handle(MessageRemoveClientTag msg, Supplier<NetworkEvent.Context> ctx) {
        // Skipped on a dedicated server because DistExecutor only runs the call on the client.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.removeClientTags(msg.prefix)));
        ctx.get().setPacketHandled(true);
    }
}
