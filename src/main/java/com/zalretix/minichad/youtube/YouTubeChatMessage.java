/*
 * Turns one live chat item from the YouTube Data API into an object through the static create
 * factory, dropping items whose etag was already accepted. New sponsor, milestone and gifting
 * types set shouldSpawnSomething and read a level name, and for gifting a count, from their
 * details; the milestone type also strips the viewer's own comment from the text. Setters let
 * callers replace level, count and message afterwards.
 */
package com.zalretix.minichad.youtube;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class YouTubeChatMessage {
	/**
	 * Entries are only added, never removed, so the etag check in create sees every earlier
	 * accepted message.
	 */
	private static final List<YouTubeChatMessage> chatMessages = new ArrayList<>();
	// etag of the chat message, used to skip duplicates
	private final String eTag;
	// type: "newSponsorEvent"
	private final SnippetType snippetType;
	/**
	 * When false, displayMessage is stored as an empty string and toString prints the snippet type
	 * instead.
	 */
	private final boolean hasDisplayContent;
	// displayMessage: the text shown in chat
	private final String displayMessage;
	// authorDetails: "displayName"
	private final String authorDisplayName;
	/**
	 * level stays empty and count stays 0 when the matching details field is missing or the type
	 * has none.
	 */
	private String level = "";
	private int count = 0;
	private Component message = null;
	private boolean shouldSpawnSomething = false;

	private YouTubeChatMessage(String eTag, SnippetType snippetType, boolean hasDisplayContent, String displayMessage, String authorDisplayName) {
		this.eTag = eTag;
		this.snippetType = snippetType;
		this.hasDisplayContent = hasDisplayContent;
		if (this.hasDisplayContent) {
			this.displayMessage = displayMessage;
		} else {
			this.displayMessage = "";
		}
		this.authorDisplayName = authorDisplayName;
	}

	@Nullable
	public static YouTubeChatMessage create(JsonObject json) {
		try {
			String eTag = json.get("etag").getAsString();
			SnippetType snippetType = SnippetType.valueOf(json.get("snippet").getAsJsonObject().get("type").getAsString());
			boolean hasDisplayContent = json.get("snippet").getAsJsonObject().get("hasDisplayContent").getAsBoolean();
			String displayMessage = json.get("snippet").getAsJsonObject().get("displayMessage").getAsString();
			String authorDisplayName = json.get("authorDetails").getAsJsonObject().get("displayName").getAsString();

			YouTubeChatMessage message = new YouTubeChatMessage(eTag, snippetType, hasDisplayContent, displayMessage, authorDisplayName);
			// Starts as a Component built by m_237113_ from the stored text; only the milestone
			// branch may replace it.
			message.message = Component.m_237113_(message.displayMessage);

			JsonObject snippet = json.get("snippet").getAsJsonObject();
			if (snippetType.equals(SnippetType.newSponsorEvent)) {
				message.shouldSpawnSomething = true;
				if (snippet.has("newSponsorDetails")) {
					JsonObject details = snippet.get("newSponsorDetails").getAsJsonObject();
					if (details.has("memberLevelName")) {
						message.level = details.get("memberLevelName").getAsString();
					}
				}
			}
			if (snippetType.equals(SnippetType.memberMilestoneChatEvent)) {
				message.shouldSpawnSomething = true;
				if (snippet.has("memberMilestoneChatDetails")) {
					JsonObject details = snippet.get("memberMilestoneChatDetails").getAsJsonObject();
					if (details.has("userComment")) {
						// Removes the viewer's own comment, its last occurrence, from the text. For
						// example, "Member for 6 months Hi" with userComment "Hi" becomes "Member
						// for 6 months ".
						String comment = details.get("userComment").getAsString();
						// If the comment is absent, at is -1 and the text is kept whole; an empty
						// comment gives at equal to the text length, which also leaves it
						// unchanged.
						int at = message.displayMessage.lastIndexOf(comment);
						message.message = Component.m_237113_(at < 0 ? message.displayMessage : message.displayMessage.substring(0, at) + message.displayMessage.substring(at + comment.length()));
					} else {
						message.message = Component.m_237113_(message.displayMessage);
					}
					if (details.has("memberLevelName")) {
						message.level = details.get("memberLevelName").getAsString();
					}
				}
			}
			if (snippetType.equals(SnippetType.membershipGiftingEvent)) {
				message.shouldSpawnSomething = true;
				if (snippet.has("membershipGiftingDetails")) {
					JsonObject details = snippet.get("membershipGiftingDetails").getAsJsonObject();
					if (details.has("giftMembershipsCount")) {
						message.count = details.get("giftMembershipsCount").getAsInt();
					}
					if (details.has("giftMembershipsLevelName")) {
						message.level = details.get("giftMembershipsLevelName").getAsString();
					}
				}
			}

			// An item is recorded only after parsing succeeds, and only the first with a given
			// etag is returned; each check scans the whole list.
			if (chatMessages.stream().noneMatch((msg) -> msg.eTag.equals(eTag))) {
				chatMessages.add(message);
				return message;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	public boolean shouldSpawnSomething() {
		return shouldSpawnSomething;
	}

	public String getLevel() {
		return level;
	}

	public int getCount() {
		return count;
	}

	public Component getMessage() {
		return message;
	}

	public String getAuthorDisplayName() {
		return authorDisplayName;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	@Override
	public String toString() {
		if (hasDisplayContent) {
			return authorDisplayName + ": " + displayMessage;
		} else {
			return snippetType.toString();
		}
	}

	/**
	 * Constant names must match the API's type strings exactly, case included, for valueOf in
	 * create to accept them.
	 */
	enum SnippetType {
		chatEndedEvent,
		messageDeletedEvent,
		sponsorOnlyModeEndedEvent,
		sponsorOnlyModeStartedEvent,
		newSponsorEvent,
		memberMilestoneChatEvent,
		superChatEvent,
		superStickerEvent,
		textMessageEvent,
		tombstone,
		userBannedEvent,
		membershipGiftingEvent,
		giftMembershipReceivedEvent,
		pollDetails
	}
}
