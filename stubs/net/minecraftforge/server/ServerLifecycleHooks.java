// Stand-in: Forge's ServerLifecycleHooks (the launcher sets the running server).
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /** Launcher plumbing. */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
