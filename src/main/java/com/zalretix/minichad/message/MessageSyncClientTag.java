/*
 * Sends one tag name and an add-or-remove flag from server to client, where
 * ClientEventHandler.syncClientTag applies it on the main thread.
 */
package com.zalretix.minichad.message;


import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: a tag EntityTag added to or removed from this player. */
public class MessageSyncClientTag {
    private final String tag;
    private final boolean add;

    public MessageSyncClientTag(String tag, boolean add) {
        this.tag = tag;
        this.add = add;
    }

    public static void encode(MessageSyncClientTag msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.tag);
        // The string comes first and the boolean second; decode must keep that order.
        buf.writeBoolean(msg.add);
    }

    public static MessageSyncClientTag decode(FriendlyByteBuf buf) {
        return new MessageSyncClientTag(buf.m_130277_(), buf.readBoolean());
    }

    public static void handle(MessageSyncClientTag msg, Supplier<NetworkEvent.Context> ctx) {
        // Both adding and removing go through this one call, with add choosing between them.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.syncClientTag(msg.tag, msg.add)));
        ctx.get().setPacketHandled(true);
    }
}
