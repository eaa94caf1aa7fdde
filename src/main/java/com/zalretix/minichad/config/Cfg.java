/*
 * Builds the common config spec with one boolean, the family friendly filter, which is off by
 * default. MiniChad registers SPEC as the COMMON config.
 */
package com.zalretix.minichad.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common config (minichad-common.toml).
 */
public class Cfg {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FAMILY_FRIENDLY_FILTER;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        ENABLE_FAMILY_FRIENDLY_FILTER = builder
                .comment("Skips or renames the crude outcomes.")
                .define("enableFamilyFriendlyFilter", false);
        SPEC = builder.build();
    }
}
