/*
 * Carries a sound id, a delay, a block position, a volume and a pitch from server to client. There
 * ClientEventHandler.playSoundWithDelay receives them on the main thread.
 */
package com.zalretix.minichad.message;

import com.zalretix.minichad.event.ClientEventHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/** Server to client: plays sound #soundId (0: explosion) at pos after delay ticks. */
public class MessagePlaySoundWithDelay {
    private final int soundId;
    private final int delay;
    private final BlockPos pos;
    private final float volume;
    private final float pitch;

    public MessagePlaySoundWithDelay(int soundId, int delay, BlockPos pos, float volume, float pitch) {
        this.soundId = soundId;
        this.delay = delay;
        this.pos = pos;
        this.volume = volume;
        this.pitch = pitch;
    }

    public static void encode(MessagePlaySoundWithDelay msg, FriendlyByteBuf buf) {
        // Field order is soundId, delay, pos, volume, pitch. decode reads in the same order, so
        // any change here must be made there too.
        buf.writeInt(msg.soundId);
        buf.writeInt(msg.delay);
        buf.m_130064_(msg.pos);
        buf.writeFloat(msg.volume);
        buf.writeFloat(msg.pitch);
    }

    public static MessagePlaySoundWithDelay decode(FriendlyByteBuf buf) {
        // Arguments are evaluated left to right, which keeps these reads in step with encode.
        return new MessagePlaySoundWithDelay(buf.readInt(), buf.readInt(), buf.m_130135_(), buf.readFloat(), buf.readFloat());
    }

    public static void handle(MessagePlaySoundWithDelay msg, Supplier<NetworkEvent.Context> ctx) {
        // Runs only on the client, queued onto the main thread. soundId and delay are passed
        // through without any check.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientEventHandler.playSoundWithDelay(msg.soundId, msg.delay, msg.pos, msg.volume, msg.pitch)));
        ctx.get().setPacketHandled(true);
    }
}
