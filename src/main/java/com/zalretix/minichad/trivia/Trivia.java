/*
 * Runs one timed chat question per player. Start stores the expected answer and sets a tick
 * countdown, and the server-tick handler counts it down. While the countdown is above zero, the
 * chat handler treats the player's next message as the answer. Plain and math games live in two
 * per-player maps, and games() merges both so the two handlers serve either kind. Plain questions
 * are read once from a bundled JSON array of objects with question and answer strings.
 */
package com.zalretix.minichad.trivia;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import com.zalretix.minichad.config.MiniChadClientConfig;
import com.zalretix.minichad.utils.RandomUtil;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A question put to one player in chat. The player's next chat line within the time limit is the
 * answer; a right answer earns a tier 3 MiniChad block.
 */
@Mod.EventBusSubscriber(modid = "minichad")
public class Trivia {
    /**
     * The countdown is counted in server ticks: 600 ticks, shown to the player as 600 / 20 = 30
     * seconds.
     */
    static final int TIME_LIMIT = 30 * 20;
    private static final Map<UUID, Trivia> GAMES = new HashMap<>();
    /**
     * Stays null until the first plain trivia starts and questions() fills it.
     */
    private static List<String[]> questions;

    private Player player;
    private String answer;
    private int ticksLeft;

    public static Trivia getTrivia(Player player) {
        return GAMES.computeIfAbsent(player.m_20148_(), id -> new Trivia());
    }

    public static void startTrivia(Player player) {
        String[] question = RandomUtil.randomFromList(questions());
        getTrivia(player).start(player, "Trivia!", question[0], question[1]);
    }

    public boolean isRunning() {
        // A countdown of zero, reached by answering or by timing out, is the only end state.
        return ticksLeft > 0;
    }

    /**
     * Calling this while a game is running replaces its player, answer and countdown without
     * telling the player about the old question.
     */
    void start(Player player, String title, String question, String answer) {
        this.player = player;
        this.answer = answer;
        this.ticksLeft = TIME_LIMIT;
        MiniChad.PLAYER_MESSAGE.title(player, "\u00A76" + title);
        MiniChad.PLAYER_MESSAGE.sendMessage(player, question + " (" + TIME_LIMIT / 20 + " seconds)", ChatFormatting.GOLD);
    }

    void answer(String text) {
        // Zeroing the countdown first stops tick() from also reporting a timeout for this game.
        ticksLeft = 0;
        // The comparison ignores surrounding spaces and letter case, so " Paris " matches "paris".
        if (text.trim().equalsIgnoreCase(answer)) {
            MiniChad.PLAYER_MESSAGE.sendMessage(player, "Correct!", ChatFormatting.GREEN);
            MiniChadBlockManager.spawnMiniChadBlock(player, player.m_7755_().getString(), 3, 1, MiniChadClientConfig.enableFireworks);
        } else {
            MiniChad.PLAYER_MESSAGE.sendMessage(player, "Wrong! The answer was " + answer, ChatFormatting.RED);
        }
    }

    void tick() {
        // The pre-decrement fires the message only on the tick that takes the countdown from 1 to
        // 0. Games already at 0 are skipped, so the timeout message appears once.
        if (isRunning() && --ticksLeft == 0) {
            MiniChad.PLAYER_MESSAGE.sendMessage(player, "Time's up! The answer was " + answer, ChatFormatting.RED);
        }
    }

    private static List<String[]> questions() {
        if (questions == null) {
            questions = new ArrayList<>();
            var stream = Trivia.class.getResourceAsStream("/data/minichad/trivia.json");
            // Each array element must be an object with string fields question and answer, stored
            // as a two-element array in that order.
            for (JsonElement element : JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonArray()) {
                questions.add(new String[]{element.getAsJsonObject().get("question").getAsString(), element.getAsJsonObject().get("answer").getAsString()});
            }
        }
        return questions;
    }

    private static List<Trivia> games() {
        List<Trivia> games = new ArrayList<>(GAMES.values());
        games.addAll(MathTrivia.GAMES.values());
        return games;
    }

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        // Matching is by player UUID, so a player with both a plain and a math game running
        // answers both with the same chat line.
        games().stream().filter(game -> game.isRunning() && game.player.m_20148_().equals(event.getPlayer().m_20148_()))
                .forEach(game -> game.answer(event.getRawText()));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Acting only in the END phase makes each game lose exactly one tick per server tick.
        if (event.phase == TickEvent.Phase.END) games().forEach(Trivia::tick);
    }
}
