/*
 * Builds an arithmetic question from two random operands and one of three operators, then runs it
 * through the inherited Trivia start and answer flow. Math games are kept in their own per-player
 * map, which Trivia's chat and tick handlers also scan.
 */
package com.zalretix.minichad.trivia;

import com.zalretix.minichad.utils.RandomUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/**
 * A math question made from random numbers; answered like a trivia question.
 */
public class MathTrivia extends Trivia {
    /**
     * Separate from Trivia's map, so a player can hold one plain game and one math game at once.
     */
    static final Map<UUID, MathTrivia> GAMES = new HashMap<>();

    public static MathTrivia getTrivia(Player player) {
        return GAMES.computeIfAbsent(player.m_20148_(), id -> new MathTrivia());
    }

    public static void startTrivia(Player player) {
        int a = RandomUtil.randomBetweenIncluding(2, 20);
        int b = RandomUtil.randomBetweenIncluding(2, 20);
        String[] operations = {"+", "-", "*"};
        String operation = RandomUtil.randomFromList(operations);
        // Subtraction gives a negative answer when b exceeds a; for example, 3 - 17 expects the
        // text -14.
        int result = switch (operation) {
            case "+" -> a + b;
            case "-" -> a - b;
            default -> a * b;
        };
        getTrivia(player).start(player, "Math Question!", "What is " + a + " " + operation + " " + b + "?", String.valueOf(result));
    }
}
