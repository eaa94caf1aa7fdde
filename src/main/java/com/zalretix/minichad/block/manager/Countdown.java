package com.zalretix.minichad.block.manager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

/**
 * Server-side countdowns. The remaining seconds are shown in the player's action bar; the
 * callback runs on the server tick in which the countdown reaches zero.
 */
public class Countdown {
    private static final List<Countdown> RUNNING = new ArrayList<>();

    private final Player player;
    private final Runnable onEnd;
    private int remaining;

    private Countdown(Player player, int ticks, Runnable onEnd) {
        this.player = player;
        this.remaining = ticks;
        this.onEnd = onEnd;
    }

    public static void start(Player player, int ticks, Runnable onEnd) {
        Countdown countdown = new Countdown(player, ticks, onEnd);
        RUNNING.add(countdown);
        countdown.show();
    }

    /** Called once per server tick by EntityTagHandler. */
    public static void tick() {
        for (Countdown countdown : new ArrayList<>(RUNNING)) {
            countdown.remaining--;
            if (countdown.remaining <= 0) {
                RUNNING.remove(countdown);
                countdown.onEnd.run();
            } else if (countdown.remaining % 20 == 0) {
                countdown.show();
            }
        }
    }

    private void show() {
        player.m_5661_(Component.m_237113_("§eTime left: " + (remaining + 19) / 20 + "s"), true);
    }
}
