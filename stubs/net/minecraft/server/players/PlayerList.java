// Stand-in: net.minecraft.server.players.PlayerList (the players on the server).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }


    /** Plumbing: the launcher adds its player here and to a level (addFreshEntity). */
    public void add(ServerPlayer player) { if (!players.contains(player)) players.add(player); }

    public void remove(ServerPlayer player) { players.remove(player); }

    public List<ServerPlayer> m_11314_() { return players; }

    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer p : players) p.m_213846_(message);
    }
}
