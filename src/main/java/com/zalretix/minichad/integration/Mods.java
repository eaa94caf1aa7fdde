/*
 * Tells whether a mod id is in Forge's loaded mod list. Each named helper passes its own fixed id
 * to isLoaded, so a misspelt id there just reports false.
 */
package com.zalretix.minichad.integration;

import net.minecraftforge.fml.ModList;

public class Mods {
    public static boolean isLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    public static boolean isAlexsMobsLoaded() {
        return isLoaded("alexsmobs");
    }

    public static boolean isAlexsArmouryLoaded() {
        return isLoaded("alexs_armoury");
    }

    public static boolean isJourneyMapLoaded() {
        return isLoaded("journeymap");
    }

    public static boolean isProjectELoaded() {
        return isLoaded("projecte");
    }

    public static boolean isCuriosLoaded() {
        return isLoaded("curios");
    }

    public static boolean isYaumLoaded() {
        return isLoaded("yaum");
    }
}
