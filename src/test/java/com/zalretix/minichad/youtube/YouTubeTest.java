/*
 * Runs the YouTube live chat path end to end against a local HTTP server. A temporary JSON file
 * defines one channel, its live video and chat c with six items, and YouTubeApiServer serves it on
 * a free port that MiniChadClientConfig.youtubeApiUrl is pointed at. The test resolves the
 * channel, video and chat ids through YouTubeAPI, then fetches the chat messages twice with a game
 * tick after each, reading the MiniChad blocks around the player through blocks. A last part runs
 * channel lookups that fail and succeed in turn on a YTListenThread whose stopThread only records
 * that it was called.
 */
package com.zalretix.minichad.youtube;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import com.zalretix.minichad.block.entity.MiniChadBlockBE;
import com.zalretix.minichad.config.MiniChadClientConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.launch.Launcher;
import org.junit.jupiter.api.Test;
import youtube.YouTubeApiServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

/** Live chat items from the API stand-in become MiniChad blocks named after the member. */
class YouTubeTest {
    /**
     * Builds one chat item as JSON text from an etag, a snippet type, a display message and an
     * author. details, when not empty, is spliced into the snippet as extra fields. Values are
     * pasted in without escaping, so they must not contain quotes.
     */
    private static String item(String etag, String type, String author, String text, String details) {
        return "{\"etag\":\"" + etag + "\",\"snippet\":{\"type\":\"" + type + "\",\"hasDisplayContent\":true,\"displayMessage\":\"" + text + "\""
                + (details.isEmpty() ? "" : "," + details) + "},\"authorDetails\":{\"displayName\":\"" + author + "\"}}";
    }

    private static final String SPONSOR = item("s", "newSponsorEvent", "YtAlice", "Welcome!", "\"newSponsorDetails\":{\"memberLevelName\":\"Tier 2\"}");
    private static final String MILESTONE = item("m", "memberMilestoneChatEvent", "YtBob", "Member for 6 months Hi",
            "\"memberMilestoneChatDetails\":{\"userComment\":\"Hi\",\"memberLevelName\":\"Chad\"}");
    private static final String GIFT3 = item("g3", "membershipGiftingEvent", "YtCarol", "gifted 3",
            "\"membershipGiftingDetails\":{\"giftMembershipsCount\":3,\"giftMembershipsLevelName\":\"Tier 3\"}");
    private static final String GIFT40 = item("g40", "membershipGiftingEvent", "YtDave", "gifted 40",
            "\"membershipGiftingDetails\":{\"giftMembershipsCount\":40}");
    private static final String TEXT = item("t", "textMessageEvent", "YtEve", "hello", "");

    @Test
    void membersGetBlocksOnceFromTheReplacementServer() throws Exception {
        ServerPlayer player = Launcher.start();
        Path file = Files.createTempFile("youtube", ".json");
        Files.writeString(file, "{\"channels\":[{\"handle\":\"@Test\",\"id\":\"UCt\"}],\"liveVideos\":[{\"channelId\":\"UCt\",\"videoId\":\"v\",\"liveChatId\":\"c\"}],"
                + "\"chatItems\":{\"c\":[" + String.join(",", TEXT, SPONSOR, MILESTONE, GIFT3, GIFT40, item("x", "noSuchEvent", "YtX", "?", "")) + "]}}");
        HttpServer server = YouTubeApiServer.start(0, file);
        try {
            MiniChadClientConfig.youtubeApiUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            YTListenThread thread = new YTListenThread();
            String channel = YouTubeAPI.getChannelID(thread, "Test", "key");
            String chat = YouTubeAPI.getLiveChatID(thread, YouTubeAPI.getLiveVideoID(thread, channel, "key"), "key");
            assertEquals("c", chat);
            YouTubeAPI.getLiveChatMessages(thread, chat, "key");
            // Blocks are read only after Launcher.tick(1), so placements caused by the fetch are
            // expected to be done by then.
            Launcher.tick(1);
            // Each value is the block count, then big if set, then tier and gift count. The Tier 2
            // sponsor gives one tier 2 block and the Chad milestone one tier 1 block. Three Tier 3
            // gifts give three tier 3 blocks with count 3, and 40 gifts with no level name give
            // two big tier 1 blocks with count 40.
            Map<String, String> expected = Map.of("YtAlice", "1 x tier 2 count 0", "YtBob", "1 x tier 1 count 0",
                    "YtCarol", "3 x tier 3 count 3", "YtDave", "2 big x tier 1 count 40");
            assertEquals(expected, blocks(player));
            YouTubeAPI.getLiveChatMessages(thread, chat, "key");
            Launcher.tick(1);
            assertEquals(expected, blocks(player), "the same etags again bring nothing");
            // Failures that successes break up never add up to the retry limit.
            boolean[] stopped = {false};
            YTListenThread watched = new YTListenThread() { @Override public void stopThread() { stopped[0] = true; } };
            // Only i = 9, 19 and 29 use the known handle Test. That makes 27 failures in all, but
            // never more than nine in a row, and stopThread must not be called.
            for (int i = 0; i < 30; i++) YouTubeAPI.getChannelID(watched, i % 10 == 9 ? "Test" : "Nobody", "key");
            assertFalse(stopped[0]);
        } finally {
            server.stop(0);
            Files.delete(file);
        }
    }

    /** The MiniChad blocks around the player whose name starts with "Yt", by name. */
    private static Map<String, String> blocks(ServerPlayer player) {
        // counts tallies blocks per name, and shape keeps the description of the last block seen
        // for that name, so a value reads like "3 x tier 3 count 3".
        Map<String, Integer> counts = new TreeMap<>();
        Map<String, String> shape = new TreeMap<>();
        BlockPos feet = player.m_20183_();
        // Scans from offset (-8, -4, -8) to (8, 4, 8) around the player's feet. Only names
        // starting with Yt count, which keeps other MiniChad blocks out of the result.
        for (BlockPos p : BlockPos.m_121940_(feet.m_7918_(-8, -4, -8), feet.m_7918_(8, 4, 8)))
            if (player.m_9236_().m_7702_(p) instanceof MiniChadBlockBE be && be.getName().startsWith("Yt")) {
                counts.merge(be.getName(), 1, Integer::sum);
                shape.put(be.getName(), (be.isBigBlock() ? " big" : "") + " x tier " + be.getTier() + " count " + be.getCount());
            }
        Map<String, String> result = new TreeMap<>();
        counts.forEach((name, n) -> result.put(name, n + shape.get(name)));
        return result;
    }
}
