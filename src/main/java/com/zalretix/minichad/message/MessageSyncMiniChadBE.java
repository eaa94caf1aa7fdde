/*
 * Sends an op, a block position, a tier, a count and a name from server to client.
 * ClientEventHandler.syncMiniChadBE receives them on the main thread.
 */
package com.zalretix.minichad.message;

import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: op 1 writes tier, count and name into the MiniChadBlockBE at pos. */
public class MessageSyncMiniChadBE {
    private final int op;
    private final BlockPos pos;
    private final int tier;
    private final int count;
    private final String name;

    public MessageSyncMiniChadBE(int op, BlockPos pos, int tier, int count, String name) {
        this.op = op;
        this.pos = pos;
        this.tier = tier;
        this.count = count;
        this.name = name;
    }

    public static void encode(MessageSyncMiniChadBE msg, FriendlyByteBuf buf) {
        // Every field is written whatever op is. The order is op, pos, tier, count, name, and
        // decode reads in exactly that order.
        buf.writeInt(msg.op);
        buf.m_130064_(msg.pos);
        buf.writeInt(msg.tier);
        buf.writeInt(msg.count);
        buf.m_130070_(msg.name);
    }

    public static MessageSyncMiniChadBE decode(FriendlyByteBuf buf) {
        return new MessageSyncMiniChadBE(buf.readInt(), buf.m_130135_(), buf.readInt(), buf.readInt(), buf.m_130277_());
    }

    public static void handle(MessageSyncMiniChadBE msg, Supplier<NetworkEvent.Context> ctx) {
        // ClientEventHandler.syncMiniChadBE decides what each op means; here op is forwarded
        // unchanged. The call is queued onto the client main thread.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.syncMiniChadBE(msg.op, msg.pos, msg.tier, msg.count, msg.name)));
        ctx.get().setPacketHandled(true);
    }
}
