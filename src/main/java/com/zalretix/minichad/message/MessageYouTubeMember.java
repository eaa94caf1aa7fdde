/*
 * Client-to-server message that turns a member event into rewards. The server whitelists the name,
 * sends a chat line to the sender, then spawns MiniChad blocks through MiniChadBlockManager. The
 * wire order is name, tier, count, fireworks, message.
 */
package com.zalretix.minichad.message;

import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import java.util.function.Supplier;

/**
 * Client to server: a YouTube member event (new member or milestone: count 0; gifts: count given)
 * to reward with MiniChad blocks named after the viewer.
 */
public class MessageYouTubeMember {
    // spawnBigMiniChadBlock's own default count per big block.
    private static final int BIG_BLOCK_COUNT = 20;
    private final String name;
    private final int tier;
    private final int count;
    private final boolean fireworks;
    private final String message;

    public MessageYouTubeMember(String name, int tier, int count, boolean fireworks, String message) {
        this.name = name;
        this.tier = tier;
        this.count = count;
        this.fireworks = fireworks;
        this.message = message;
    }

    public static void encode(MessageYouTubeMember msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.name);
        buf.writeInt(msg.tier);
        buf.writeInt(msg.count);
        buf.writeBoolean(msg.fireworks);
        buf.m_130070_(msg.message);
    }

    public static MessageYouTubeMember decode(FriendlyByteBuf buf) {
        return new MessageYouTubeMember(buf.m_130277_(), buf.readInt(), buf.readInt(), buf.readBoolean(), buf.m_130277_());
    }

    public static void handle(MessageYouTubeMember msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        // With no sending player, as when getSender returns null, the packet is still marked
        // handled but nothing is rewarded.
        if (player != null) ctx.get().enqueueWork(() -> reward(player, msg));
        ctx.get().setPacketHandled(true);
    }

    private static void reward(ServerPlayer player, MessageYouTubeMember msg) {
        MiniChadBlockManager.addToWhitelist(msg.name);
        // The chat line goes only to the player who sent the packet.
        MiniChad.PLAYER_MESSAGE.sendMessage(player, Component.m_237113_("\u00A7c[YouTube] \u00A7f" + msg.name + ": " + msg.message));
        // Zero and negative counts both end here, spawning one block with count 0.
        if (msg.count < 1) {
            MiniChadBlockManager.spawnMiniChadBlock(player, msg.name, msg.tier, 0, msg.fireworks);
            return;
        }
        // Gifts: one big block per full BIG_BLOCK_COUNT, the rest as single blocks; each stores the count given.
        if (msg.count >= BIG_BLOCK_COUNT)
            MiniChadBlockManager.spawnBigMiniChadBlock(player, msg.name, msg.tier, msg.count, msg.fireworks);
        // Count 45 makes one spawnBigMiniChadBlock call with 45, then rest 5 goes to
        // spawnMiniChadBlocks with count 45 and fireworks off, since 45 is at least 20. Count 40
        // leaves rest 0, so there is no second call. Count 7 skips the big block and passes rest 7
        // with fireworks as sent.
        int rest = msg.count % BIG_BLOCK_COUNT;
        if (rest > 0)
            MiniChadBlockManager.spawnMiniChadBlocks(player, msg.name, msg.tier, rest, msg.count, msg.fireworks && msg.count < BIG_BLOCK_COUNT);
    }
}
