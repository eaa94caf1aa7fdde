/*
 * Keeps one static list of pending Interaction callbacks and fires them on block clicks.
 * addInteraction appends entries. Left and right clicks both go through onClick, which matches
 * each entry by player UUID, position and the block now there. It runs each matching consumer and
 * cancels the Forge event if any consumer asked to.
 */
package com.zalretix.minichad.event.interaction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs a callback when a given player clicks a given position while the given block is still there.
 */
@Mod.EventBusSubscriber(modid = "minichad")
public class InteractionHandler {
    private static final List<Interaction> INTERACTIONS = new ArrayList<>();

    public static void addInteraction(Player player, BlockPos pos, Block block, InteractionType type, Consumer<Interaction> consumer) {
        // Defaults to one-shot, so the entry is dropped on its first matching click.
        addInteraction(player, pos, block, type, true, consumer);
    }

    public static void addInteraction(Player player, BlockPos pos, Block block, InteractionType type, boolean removeAfterUse, Consumer<Interaction> consumer) {
        INTERACTIONS.add(new Interaction(player.m_20148_(), pos.m_7949_(), block, removeAfterUse, consumer));
    }

    @SubscribeEvent
    public static void onLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        onClick(event);
    }

    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        onClick(event);
    }

    /**
     * Returns whether the click was cancelled by one of the matching callbacks.
     */
    static boolean onClick(PlayerInteractEvent event) {
        Player player = event.getEntity();
        // When this level flag is true, no callback runs and the event is left as it was.
        if (player.f_19853_.f_46443_) return false;
        Block clicked = player.f_19853_.m_8055_(event.getPos()).m_60734_();
        boolean cancelled = false;
        // Iterates a copy, so one-shot entries can be removed inside the loop. Entries a consumer
        // adds during this click wait for a later click.
        for (Interaction interaction : new ArrayList<>(INTERACTIONS)) {
            if (interaction.player.equals(player.m_20148_()) && interaction.pos.equals(event.getPos()) && interaction.block == clicked) {
                // Removed before the consumer runs, so a one-shot entry is gone even if its
                // consumer throws.
                if (interaction.removeAfterUse) INTERACTIONS.remove(interaction);
                interaction.setCancelled(false);
                interaction.consumer.accept(interaction);
                // Any single cancel wins: with two matches where only the first cancels, the event
                // is still cancelled.
                cancelled |= interaction.isCancelled();
            }
        }
        if (cancelled) event.setCanceled(true);
        return cancelled;
    }
}
