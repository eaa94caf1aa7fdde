package com.zalretix.minichad.entity.manager;

import net.minecraft.world.entity.player.Player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Per-player state of MiniChad block spawning: while paused, no block spawns for that player. */
public class MiniChadManager {
    private static final Map<UUID, MiniChadManager> MANAGERS = new HashMap<>();

    private boolean spawningPaused;

    public static MiniChadManager get(Player player) {
        return MANAGERS.computeIfAbsent(player.m_20148_(), id -> new MiniChadManager());
    }

    public boolean isSpawningPaused() {
        return spawningPaused;
    }

    public void setSpawningPaused(boolean paused) {
        spawningPaused = paused;
    }
}
