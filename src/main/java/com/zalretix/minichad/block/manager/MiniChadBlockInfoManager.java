/*
 * Keeps lists of block records in the player's persistent data, one list per level name under a
 * single root compound. Each get builds a new wrapper around the player that caches nothing, so
 * every call reads the root afresh. Writes put the changed list and the root back before
 * returning. Adding appends to a named level, removal works on the level name the player's server
 * reports, and reading turns one level's list into MiniChadBlockInfo objects.
 */
package com.zalretix.minichad.block.manager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * The MiniChad blocks a player has been given and not broken yet, per level name, kept in the
 * player's persistent data.
 */
public class MiniChadBlockInfoManager {
    /**
     * This is the key of the root compound in the player's persistent data; its children are level
     * names, each mapped to a list.
     */
    private static final String KEY = "minichad_blocks";
    /**
     * This is the NBT type id for compound tags, so list lookups return lists of compounds.
     */
    private static final int COMPOUND = 10;

    private final Player player;

    private MiniChadBlockInfoManager(Player player) {
        this.player = player;
    }

    public static MiniChadBlockInfoManager get(Player player) {
        // Two wrappers for the same player see and change the same stored data.
        return new MiniChadBlockInfoManager(player);
    }

    public void addBlockInfo(String levelName, String name, int tier, int count, boolean bigBlock) {
        addBlockInfo(levelName, new MiniChadBlockInfo(name, tier, count, bigBlock));
    }

    public void addBlockInfo(String levelName, MiniChadBlockInfo info) {
        CompoundTag root = root();
        ListTag list = root.m_128437_(levelName, COMPOUND);
        list.add(info.save());
        // Writing both the list and the root back keeps the change whether or not the looked-up
        // objects were already stored.
        root.m_128365_(levelName, list);
        player.getPersistentData().m_128365_(KEY, root);
    }

    /** Removes one record with that name from the player's current level. */
    public void removeOneBlockInfo(String name) {
        String levelName = currentLevelName();
        // A player without a server has no level name, so nothing is removed.
        if (levelName == null) return;
        CompoundTag root = root();
        ListTag list = root.m_128437_(levelName, COMPOUND);
        // The scan runs from the front and removes only the first match, so of two records with
        // one name a single one goes; no match leaves the data untouched.
        for (int i = 0; i < list.size(); i++) {
            if (list.m_128728_(i).m_128461_("name").equals(name)) {
                list.remove(i);
                root.m_128365_(levelName, list);
                player.getPersistentData().m_128365_(KEY, root);
                return;
            }
        }
    }

    public List<MiniChadBlockInfo> getBlockInfos(String levelName) {
        ListTag list = root().m_128437_(levelName, COMPOUND);
        List<MiniChadBlockInfo> infos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            infos.add(MiniChadBlockInfo.load(list.m_128728_(i)));
        }
        return infos;
    }

    private CompoundTag root() {
        return player.getPersistentData().m_128469_(KEY);
    }

    private String currentLevelName() {
        return player.m_20194_() == null ? null : player.m_20194_().m_129910_().m_5462_();
    }
}
