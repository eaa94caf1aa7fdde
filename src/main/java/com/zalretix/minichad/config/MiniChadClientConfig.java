/*
 * Builds the client spec with three values and mirrors them into public static fields that refresh
 * fills from the spec. MiniChad calls refresh on each load and reload of this spec, and until then
 * the fields keep their initial values.
 */
package com.zalretix.minichad.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client config (minichad-client.toml). The static fields are copied from the spec when it loads.
 */
public class MiniChadClientConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.BooleanValue ENABLE_FIREWORKS;
    private static final ForgeConfigSpec.ConfigValue<String> YOUTUBE_CHANNEL_HANDLE;
    private static final ForgeConfigSpec.ConfigValue<String> YOUTUBE_API_URL;

    public static boolean enableFireworks = true;
    public static String youtubeChannelHandle = "";
    public static String youtubeApiUrl = "https://www.googleapis.com/youtube/v3";

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        ENABLE_FIREWORKS = builder
                .comment("Fireworks when MiniChad blocks spawn.")
                .define("enableFireworks", true);
        YOUTUBE_CHANNEL_HANDLE = builder
                .comment("YouTube channel handle (with or without @) whose live chat is read; empty disables it.")
                .define("youtubeChannelHandle", "");
        YOUTUBE_API_URL = builder
                .comment("Base URL of the YouTube Data API v3.")
                .define("youtubeApiUrl", youtubeApiUrl);
        SPEC = builder.build();
    }

    public static void refresh() {
        enableFireworks = ENABLE_FIREWORKS.get();
        String handle = YOUTUBE_CHANNEL_HANDLE.get();
        // A null handle becomes empty and any other handle is trimmed, so " @name " is stored as
        // "@name".
        youtubeChannelHandle = handle == null ? "" : handle.trim();
        youtubeApiUrl = YOUTUBE_API_URL.get();
    }
}
