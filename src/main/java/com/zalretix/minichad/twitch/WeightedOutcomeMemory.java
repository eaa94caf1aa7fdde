/*
 * Keeps, per player UUID, a queue of the most recent outcome names, capped at SIZE. Callers can
 * check whether an outcome was just used before drawing it again. The memories live in a static
 * map that is never cleared here.
 */
package com.zalretix.minichad.twitch;

import net.minecraft.world.entity.player.Player;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The last few outcomes of each player, so a draw does not repeat them.
 */
public class WeightedOutcomeMemory {
    static final int SIZE = 3;

    private static final Map<UUID, WeightedOutcomeMemory> MEMORIES = new HashMap<>();

    private final Deque<String> last = new ArrayDeque<>();

    public static WeightedOutcomeMemory get(Player player) {
        return MEMORIES.computeIfAbsent(player.m_20148_(), id -> new WeightedOutcomeMemory());
    }

    public boolean contains(String outcome) {
        return last.contains(outcome);
    }

    public void storeLastOutcome(String outcome) {
        // Duplicates are stored again, so one outcome can take several places in the queue.
        last.addLast(outcome);
        // The oldest names drop first; storing a fourth outcome evicts the earliest one.
        while (last.size() > SIZE) {
            last.removeFirst();
        }
    }
}
