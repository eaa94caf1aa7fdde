/*
 * Wraps four YouTube Data API requests that the listener thread calls in order: handle to channel
 * ID, channel ID to live video ID, video ID to live chat ID, then polls that chat's messages. Each
 * method builds its URL from the configured base URL, reads the whole response body and parses it
 * with Gson. A failed request or empty result asks the thread to wait a minute and clear its video
 * and chat IDs, then returns an empty string, which the thread reads as "fetch again". One static
 * retry counter is shared, so failures in different steps add up.
 */
package com.zalretix.minichad.youtube;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.config.MiniChadClientConfig;
import com.zalretix.minichad.event.ClientEventHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.util.Scanner;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class YouTubeAPI {
	private static final int MAX_RETRIES = 20;
	/**
	 * Counts failures in a row across all four methods; a successful request resets it. Counts 0–19
	 * schedule a retry; the 21st failure in a row stops the thread.
	 */
	private static int retries = 0;

	public static String getChannelID(YTListenThread thread, String youtubeChannelHandle, String apiKey) {
		try {
			// Adds the leading @ that forHandle expects, so a configured abc and @abc both request
			// @abc.
			if (!youtubeChannelHandle.startsWith("@"))
				youtubeChannelHandle = "@" + youtubeChannelHandle;
			String requestURL = MiniChadClientConfig.youtubeApiUrl + "/channels?key=" + apiKey + "&forHandle=" + youtubeChannelHandle + "&part=id";
			URL url = new URL(requestURL);
			String response;
			try (Scanner scanner = new Scanner(url.openStream())) {
				// The \Z delimiter makes next() return the whole body (less a final line
				// terminator) as one token; an empty body throws and takes the catch path.
				response = scanner.useDelimiter("\\Z").next();
			}

			JsonElement json = JsonParser.parseString(response);
			JsonObject pageInfo = json.getAsJsonObject().get("pageInfo").getAsJsonObject();
			// Zero results count as a failure just like an exception: same wait, reset and counter
			// step.
			if (pageInfo.get("totalResults").getAsInt() == 0) {
				LogHelper.error("Channel ID not found for channel: " + youtubeChannelHandle);
				// The logged count is 20 on the first failure and 0 on the 21st, which stops the
				// thread instead of waiting.
				LogHelper.error("Retrying..." + (MAX_RETRIES - retries) + " more times");
				if (retries < MAX_RETRIES) {
					thread.waitAMinute();
					// resetLiveChat clears only the video and chat IDs; channelId lives in the
					// thread's run loop, so the empty return is what makes the loop look the
					// channel up again.
					thread.resetLiveChat();
				} else {
					thread.stopThread();
				}
				retries++;
				return "";
			}

			// Only the first item is used.
			JsonObject item = json.getAsJsonObject().get("items").getAsJsonArray().get(0).getAsJsonObject();
			retries = 0;
			return item.get("id").getAsString();
		} catch (Exception e) {
			LogHelper.error("Error while getting channel ID for channel: " + youtubeChannelHandle);
			// Retry
			LogHelper.error("Retrying..." + (MAX_RETRIES - retries) + " more times");
			if (retries < MAX_RETRIES) {
				thread.waitAMinute();
				thread.resetLiveChat();
			} else {
				thread.stopThread();
			}
			retries++;
			return "";
		}
	}

	public static String getLiveVideoID(YTListenThread thread, String channelId, String apiKey) {
		try {
			String requestURL = MiniChadClientConfig.youtubeApiUrl + "/search?key=" + apiKey + "&channelId=" + channelId + "&part=snippet&eventType=live&type=video";
			URL url = new URL(requestURL);
			String response;
			try (Scanner scanner = new Scanner(url.openStream())) {
				response = scanner.useDelimiter("\\Z").next();
			}

			JsonElement json = JsonParser.parseString(response);
			JsonObject pageInfo = json.getAsJsonObject().get("pageInfo").getAsJsonObject();
			if (pageInfo.get("totalResults").getAsInt() == 0) {
				LogHelper.error("No live stream found for channel ID: " + channelId);
				LogHelper.error("Retrying..." + (MAX_RETRIES - retries) + " more times");
				if (retries < MAX_RETRIES) {
					thread.waitAMinute();
					thread.resetLiveChat();
				} else {
					thread.stopThread();
				}
				retries++;
				return "";
			}

			JsonObject item = json.getAsJsonObject().get("items").getAsJsonArray().get(0).getAsJsonObject();
			retries = 0;
			// Search results nest the video ID under id.videoId, unlike the channel result, where
			// id is a plain string.
			return item.get("id").getAsJsonObject().get("videoId").getAsString();
		} catch (Exception e) {
			LogHelper.error("Error while getting live chat ID for channel ID: " + channelId);
			// Retry
			LogHelper.error("Retrying..." + (MAX_RETRIES - retries) + " more times");
			if (retries < MAX_RETRIES) {
				thread.waitAMinute();
				thread.resetLiveChat();
			} else {
				thread.stopThread();
			}
			retries++;
			return "";
		}
	}

	public static String getLiveChatID(YTListenThread thread, String liveVideoId, String apiKey) {
		try {
			String requestURL = MiniChadClientConfig.youtubeApiUrl + "/videos?part=liveStreamingDetails&id=" + liveVideoId + "&key=" + apiKey;
			URL url = new URL(requestURL);
			String response;
			try (Scanner scanner = new Scanner(url.openStream())) {
				response = scanner.useDelimiter("\\Z").next();
			}

			JsonElement json = JsonParser.parseString(response);
			// No pageInfo check here: an empty items array, or a video without
			// liveStreamingDetails or activeLiveChatId, throws and is counted as a failure.
			JsonObject item = json.getAsJsonObject().get("items").getAsJsonArray().get(0).getAsJsonObject();
			JsonObject liveStreamingDetails = item.get("liveStreamingDetails").getAsJsonObject();
			retries = 0;
			return liveStreamingDetails.get("activeLiveChatId").getAsString();
		} catch (Exception e) {
			LogHelper.error("Error while getting live chat ID for live video ID: " + liveVideoId);
			// Retry
			LogHelper.error("Retrying..." + (MAX_RETRIES - retries) + " more times");
			if (retries < MAX_RETRIES) {
				thread.waitAMinute();
				thread.resetLiveChat();
			} else {
				thread.stopThread();
			}
			retries++;
			return "";
		}
	}

	public static void getLiveChatMessages(YTListenThread thread, String liveChatId, String apiKey) {
		try {
			LogHelper.debug("Reading New Youtube Chat Messages");
			String requestURL = MiniChadClientConfig.youtubeApiUrl + "/liveChat/messages?liveChatId=" + liveChatId + "&part=snippet,authorDetails&key=" + apiKey;
			URL url = new URL(requestURL);
			String response;
			try (Scanner scanner = new Scanner(url.openStream())) {
				response = scanner.useDelimiter("\\Z").next();
			}

			JsonElement json = JsonParser.parseString(response);
			JsonObject pageInfo = json.getAsJsonObject().get("pageInfo").getAsJsonObject();
			// The counter resets as soon as the response parses, before any message is handled; an
			// exception while handling messages still counts as a failure.
			retries = 0;
			// An empty chat is not a failure and the next poll comes 60 s later.
			if (pageInfo.get("totalResults").getAsInt() == 0) {
				LogHelper.error("No messages found for live chat ID: " + liveChatId);
				return;
			}

			JsonArray items = json.getAsJsonObject().get("items").getAsJsonArray();
			// Non-object elements are skipped and create returns null for malformed items and for
			// etags already seen; since each request carries no page token, repeats are filtered
			// there, so each shouldSpawnSomething message reaches newMember once.
			items.forEach((jsonElement -> {
				if (jsonElement.isJsonObject()) {
					YouTubeChatMessage ytMsg = YouTubeChatMessage.create(jsonElement.getAsJsonObject());
					if (ytMsg != null) {
						if(ytMsg.shouldSpawnSomething()) ClientEventHandler.newMember(ytMsg);
						LogHelper.debug(ytMsg.toString());
					}
				}
			}));
		} catch (Exception e) {
			LogHelper.error("Error while getting live chat messages for live chat ID: " + liveChatId);
			// Retry
			LogHelper.error("Retrying..." + (MAX_RETRIES - retries) + " more times");
			if (retries < MAX_RETRIES) {
				thread.waitAMinute();
				// After a failed poll the video and chat IDs are cleared, so the thread fetches
				// both again before polling.
				thread.resetLiveChat();
			} else {
				thread.stopThread();
			}
			retries++;
		}
	}
}
