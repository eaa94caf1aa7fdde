// Stand-in: Forge's ModList (the ids the launcher marks loaded).
package net.minecraftforge.fml;

import java.util.Set;
import java.util.TreeSet;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new TreeSet<>(Set.of("minecraft", "forge"));

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }

    /** Launcher plumbing. */
    public void markLoaded(String modId) {
        loaded.add(modId);
    }
}
