/*
 * Holds one pending click callback: the player's UUID, the position, the block expected there,
 * whether it fires once, and the consumer. InteractionHandler reads the package-private fields to
 * match clicks.
 */
package com.zalretix.minichad.event.interaction;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

/**
 * One callback waiting for a player's click on a block. The consumer may cancel the click.
 */
public class Interaction {
    final UUID player;
    final BlockPos pos;
    final Block block;
    final boolean removeAfterUse;
    final Consumer<Interaction> consumer;
    /**
     * The consumer sets this flag during its call. InteractionHandler clears it just before each
     * call and reads it back right after.
     */
    private boolean cancelled;

    Interaction(UUID player, BlockPos pos, Block block, boolean removeAfterUse, Consumer<Interaction> consumer) {
        this.player = player;
        this.pos = pos;
        this.block = block;
        this.removeAfterUse = removeAfterUse;
        this.consumer = consumer;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
