// Stand-in: the host's output; what a player is told and what the world changed, printed one line each.
package net.minecraftforge.launch;

import java.util.Map;
import java.util.TreeMap;

public final class HostOutput {
    private static final Map<String, Integer> COUNTS = new TreeMap<>();

    /** Something the player is told, or the client is asked to do: printed at once. */
    public static void line(String text) {
        System.out.println(text);
    }

    /** A change to the world, counted and printed by the launcher after each command. */
    public static synchronized void count(String what) {
        COUNTS.merge(what, 1, Integer::sum);
    }

    /** Returns the counts since the last call and starts again. */
    public static synchronized Map<String, Integer> drain() {
        Map<String, Integer> copy = new TreeMap<>(COUNTS);
        COUNTS.clear();
        return copy;
    }
}
