/*
 * Holds one block queued for a player: its position, its state, and a built flag that starts false
 * and can only be set to true. shouldBuild reports the opposite of that flag, and isPlayer matches
 * the owner by the value of m_20148_() rather than by object identity.
 */
package com.zalretix.minichad.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One block queued by StructureBuilder for its owner.
 */
public class StructureBlockInfo {
    private final Player owner;
    private final BlockPos pos;
    private final BlockState state;
    /**
     * setBuilt is the only writer, so once an entry is marked it never reports shouldBuild again.
     */
    private boolean built;

    public StructureBlockInfo(Player owner, BlockPos pos, BlockState state) {
        this.owner = owner;
        this.pos = pos;
        this.state = state;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    public boolean shouldBuild() {
        return !built;
    }

    public boolean isPlayer(Player player) {
        // Comparing m_20148_() values with equals means a different Player object carrying an
        // equal value still counts as the owner.
        return owner.m_20148_().equals(player.m_20148_());
    }

    public void setBuilt() {
        built = true;
    }
}
