/*
 * Sends titles, subtitles and chat lines. The String overloads wrap text in literal components and
 * pass it on to the Component versions. For titles, those versions send packets only when the
 * player is a ServerPlayer and otherwise do nothing. Delayed titles are queued with a tick
 * counter, and because the instance listens for server ticks, each counter drops once per tick
 * until the title is shown. The queue belongs to the instance, so a delayed title is shown only if
 * the instance it was queued on is registered on the game bus.
 */
package com.zalretix.minichad;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles and chat lines for a player (server side). Registered on the Forge bus for delayed titles.
 */
public class PlayerMessage {
    private static class DelayedTitle {
        final ServerPlayer player;
        final Component title;
        /**
         * Server ticks still to wait; onServerTick lowers it by one per tick.
         */
        int ticks;

        DelayedTitle(ServerPlayer player, Component title, int ticks) {
            this.player = player;
            this.title = title;
            this.ticks = ticks;
        }
    }

    /**
     * Filled by titleWithDelay and drained by onServerTick.
     */
    private final List<DelayedTitle> delayed = new ArrayList<>();

    public void title(Player player, String title) {
        title(player, Component.m_237113_(title));
    }

    public void title(Player player, String title, String subtitle) {
        // The default timings are 10, 70 and 20 ticks for fade-in, stay and fade-out.
        title(player, Component.m_237113_(title), Component.m_237113_(subtitle), 10, 70, 20);
    }

    public void title(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        title(player, Component.m_237113_(title), Component.m_237113_(subtitle), fadeIn, stay, fadeOut);
    }

    public void title(Player player, Component title) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Only the title text packet is sent, with no timing or subtitle packet.
            serverPlayer.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
        }
    }

    public void title(Player player, Component title, Component subtitle, int fadeIn, int stay, int fadeOut) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Timing and subtitle are sent before the title text, so they are already set when the
            // title packet arrives.
            serverPlayer.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(fadeIn, stay, fadeOut));
            serverPlayer.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(subtitle));
            serverPlayer.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
        }
    }

    /** Shows the title after delay milliseconds, counted in server ticks (50 ms each). */
    public void titleWithDelay(Player player, String title, int delay) {
        if (player instanceof ServerPlayer serverPlayer) {
            // Milliseconds round up to whole ticks, with a minimum of one. For example, 1000 ms
            // gives (1000+49)/50 = 20 ticks, 1 ms gives 1, and 0 gives 49/50 = 0, which Math.max
            // raises to 1.
            delayed.add(new DelayedTitle(serverPlayer, Component.m_237113_(title), Math.max(1, (delay + 49) / 50)));
        }
    }

    public void sendMessage(Player player, String message) {
        sendMessage(player, Component.m_237113_(message));
    }

    public void sendMessage(Player player, String message, ChatFormatting color) {
        sendMessage(player, Component.m_237113_(message).m_130940_(color));
    }

    public void sendMessage(Player player, Component message) {
        // Unlike the title methods, this works on any Player, not only a ServerPlayer.
        player.m_213846_(message);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The work runs once per tick, in the END phase; an empty queue returns at once.
        if (event.phase != TickEvent.Phase.END || delayed.isEmpty()) return;
        List<DelayedTitle> due = new ArrayList<>();
        // Every entry loses one tick. Those that reach zero are collected and removed in the same
        // pass; add always returns true, so the removal test is just the countdown. An entry
        // queued with 20 ticks is shown at the end of the twentieth server tick after it was
        // queued.
        delayed.removeIf(t -> --t.ticks <= 0 && due.add(t));
        due.forEach(t -> title(t.player, t.title));
    }
}
