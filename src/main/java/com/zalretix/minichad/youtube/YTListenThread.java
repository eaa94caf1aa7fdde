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
	private String liveVideoId = "";
	private String liveChatId = "";
	private boolean shouldRun = true;
	private boolean shouldWaitAMinute = false;

	public void resetLiveChat() {
		liveVideoId = "";
		liveChatId = "";
	}

	@Override
	public void run() {
		// With no configured handle, the thread ends immediately.
		if (MiniChadClientConfig.youtubeChannelHandle.isEmpty()) {
			return;
		}

		String channelId = "";
		// The loop looks the channel up first; a failed lookup returns an empty ID, so it is looked
		// up again after the wait. stopThread's interrupt breaks a sleep: the exception is logged,
		// and the loop ends.
		while (shouldRun) {
			try {
				// Checked first, so a failure reported by YouTubeAPI delays the next request by 60
				// s.
				if (shouldWaitAMinute && shouldRun) {
					Thread.sleep(60000);
					shouldWaitAMinute = false;
				} else if (channelId.isEmpty() && shouldRun) {
					channelId = YouTubeAPI.getChannelID(this, MiniChadClientConfig.youtubeChannelHandle, API_KEY);
				} else if (liveVideoId.isEmpty() && shouldRun) {
					liveVideoId = YouTubeAPI.getLiveVideoID(this, channelId, API_KEY);
				} else if (liveChatId.isEmpty() && shouldRun) {
					liveChatId = YouTubeAPI.getLiveChatID(this, liveVideoId, API_KEY);
				} else if (shouldRun) {
					YouTubeAPI.getLiveChatMessages(this, liveChatId, API_KEY);
					Thread.sleep(60000);
				}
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
