package com.zalretix.minichad.youtube;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.config.MiniChadClientConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Each pass of the loop does one step: wait, find the live video, find the chat ID, or read
 * messages.
 */
@OnlyIn(Dist.CLIENT)
public class YTListenThread extends Thread {
	private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
	private String LIVE_VIDEO_ID = "";
	private String LIVE_CHAT_ID = "";
	private boolean shouldRun = true;
	private boolean shouldWaitAMinute = false;

	public void resetLiveChat() {
		LIVE_VIDEO_ID = "";
		LIVE_CHAT_ID = "";
	}

	@Override
	public void run() {
		// With no configured handle, the thread ends immediately.
		if (MiniChadClientConfig.youtubeChannelHandle.isEmpty()) {
			return;
		}

		String CHANNEL_ID = "";
		try {
			CHANNEL_ID = YouTubeAPI.getChannelID(this, MiniChadClientConfig.youtubeChannelHandle, API_KEY);
		} catch (Exception e) {
			LogHelper.error("Channel ID not found for channel: " + MiniChadClientConfig.youtubeChannelHandle);
			return;
		}

		// A failed channel lookup returns an empty ID; the loop looks it up again after the wait
		// and ends once stopThread was called.
		while (shouldRun) {
			try {
				// Checked first, so a failure reported by YouTubeAPI delays the next request by 60
				// s.
				if (shouldWaitAMinute && shouldRun) {
					Thread.sleep(60000);
					shouldWaitAMinute = false;
				} else if (CHANNEL_ID.isEmpty() && shouldRun) {
					CHANNEL_ID = YouTubeAPI.getChannelID(this, MiniChadClientConfig.youtubeChannelHandle, API_KEY);
				} else if (LIVE_VIDEO_ID.isEmpty() && shouldRun) {
					LIVE_VIDEO_ID = YouTubeAPI.getLiveVideoID(this, CHANNEL_ID, API_KEY);
				} else if (LIVE_CHAT_ID.isEmpty() && shouldRun) {
					LIVE_CHAT_ID = YouTubeAPI.getLiveChatID(this, LIVE_VIDEO_ID, API_KEY);
				} else if (shouldRun) {
					YouTubeAPI.getLiveChatMessages(this, LIVE_CHAT_ID, API_KEY);
					Thread.sleep(60000);
				}
				// stopThread's interrupt breaks a sleep. The exception is logged, and the loop
				// ends.
				if (!shouldRun) break;
			} catch (Exception e) {
				LogHelper.error("Error In YouTube Listen Thread: " + e.getMessage());
			}
		}
	}

	public void stopThread() {
		shouldRun = false;
		this.interrupt();
	}

	public void waitAMinute() {
		shouldWaitAMinute = true;
	}
}
