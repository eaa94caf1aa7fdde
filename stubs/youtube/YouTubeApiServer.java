// Stand-in: the YouTube Data API v3, the four GET requests the mod makes, answered from a JSON file.
package youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Usage: YouTubeApiServer &lt;port&gt; &lt;file.json&gt;; base URL http://127.0.0.1:&lt;port&gt;.
 * The file (re-read on every request, so items can be added while it runs):
 * {"channels":[{"handle":"@x","id":"UC1"}], "liveVideos":[{"channelId":"UC1","videoId":"v1","liveChatId":"c1"}],
 *  "chatItems":{"c1":[ liveChatMessage resources ]}}
 */
public class YouTubeApiServer {
    public static HttpServer start(int port, Path file) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                Map<String, String> q = query(exchange);
                JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                String path = exchange.getRequestURI().getPath();
                System.out.println("[youtube] GET " + exchange.getRequestURI());
                JsonArray items = new JsonArray();
                // No API key or part parameter is checked, and every match comes back on one page
                // with no nextPageToken, unlike the real API, which requires credentials and pages
                // its results.
                if (path.endsWith("/channels")) {
                    for (JsonElement c : array(data, "channels"))
                        if (c.getAsJsonObject().get("handle").getAsString().equalsIgnoreCase(q.get("forHandle")))
                            items.add(object("id", c.getAsJsonObject().get("id").getAsString()));
                } else if (path.endsWith("/search")) {
                    // Every listed video of the channel is returned, whatever eventType or type
                    // asks for, and each item holds only its id.
                    for (JsonElement v : array(data, "liveVideos"))
                        if (v.getAsJsonObject().get("channelId").getAsString().equals(q.get("channelId")))
                            items.add(object("id", object("videoId", v.getAsJsonObject().get("videoId").getAsString())));
                } else if (path.endsWith("/videos")) {
                    for (JsonElement v : array(data, "liveVideos"))
                        if (v.getAsJsonObject().get("videoId").getAsString().equals(q.get("id"))) {
                            JsonObject video = object("id", q.get("id"));
                            video.add("liveStreamingDetails", object("activeLiveChatId", v.getAsJsonObject().get("liveChatId").getAsString()));
                            items.add(video);
                        }
                } else if (path.endsWith("/liveChat/messages")) {
                    // Real liveChat responses also carry nextPageToken and pollingIntervalMillis;
                    // this one gives neither and returns the whole list on every poll, so old
                    // messages come again.
                    JsonObject chats = data.has("chatItems") ? data.getAsJsonObject("chatItems") : new JsonObject();
                    if (!chats.has(q.get("liveChatId"))) {
                        reply(exchange, 404, object("error", object("message", "liveChatNotFound")));
                        return;
                    }
                    items = chats.getAsJsonArray(q.get("liveChatId"));
                } else {
                    reply(exchange, 404, object("error", object("message", "notFound")));
                    return;
                }
                JsonObject pageInfo = new JsonObject();
                pageInfo.addProperty("totalResults", items.size());
                pageInfo.addProperty("resultsPerPage", items.size());
                JsonObject body = new JsonObject();
                body.add("pageInfo", pageInfo);
                body.add("items", items);
                reply(exchange, 200, body);
            } catch (Exception e) {
                System.out.println("[youtube] error: " + e);
            }
        });
        server.start();
        return server;
    }

    private static JsonArray array(JsonObject data, String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement e) o.add(key, e);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        return map;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("YouTube API stand-in on http://127.0.0.1:" + args[0] + " serving " + args[1]);
    }
}
