/*
 * Sends a player's UUID and scale from server to client. There applyOnClient finds that player and
 * writes the scale into its PlayerScaleCapability.
 */
package com.zalretix.minichad.message;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.capabilities.PlayerScaleCapabilityProvider;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

import java.util.UUID;
import java.util.function.Supplier;

/** Server to client: the scale of a player (see PlayerScaleCapability). */
public class MessageSyncPlayerScale {
    private final UUID playerId;
    private final float scale;

    public MessageSyncPlayerScale(UUID playerId, float scale) {
        this.playerId = playerId;
        this.scale = scale;
    }

    public static void encode(MessageSyncPlayerScale msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.playerId);
        buf.writeFloat(msg.scale);
    }

    public static MessageSyncPlayerScale decode(FriendlyByteBuf buf) {
        return new MessageSyncPlayerScale(buf.m_130259_(), buf.readFloat());
    }

    public static void handle(MessageSyncPlayerScale msg, Supplier<NetworkEvent.Context> ctx) {
        // applyOnClient is reached only through DistExecutor on the client, after enqueueWork
        // hands it to the main thread.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> applyOnClient(msg)));
        ctx.get().setPacketHandled(true);
    }

    private static void applyOnClient(MessageSyncPlayerScale msg) {
        Minecraft mc = Minecraft.m_91087_();
        // Uses mc.f_91074_ when it is set and its UUID matches. Otherwise it asks mc.f_91073_ for
        // the player by UUID, and with neither available player stays null.
        Player player = mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(msg.playerId) ? mc.f_91074_
                : mc.f_91073_ != null ? mc.f_91073_.m_46003_(msg.playerId) : null;
        // An unknown or absent player means the message is dropped; the scale is not kept for
        // later.
        if (player != null) {
            // ifPresent skips players without the capability, yet m_6210_ and the log line below
            // still run.
            player.getCapability(PlayerScaleCapabilityProvider.PLAYER_SCALE_CAPABILITY).ifPresent(cap -> cap.setScale(msg.scale));
            player.m_6210_();
            LogHelper.info("Client: player " + player.m_7755_().getString() + " scale set to " + msg.scale);
        }
    }
}
