/*
 * Queues block placements per player and places them on server-side player ticks, then optionally
 * messages and moves that player. Callers queue with addStructureToBuild, may call setMessage and
 * tpPlayerWhenDone, then call startBuilding; nothing is placed before readyToBuild is set. The
 * queue, flags, message and teleport target are static and shared by all players.
 */
package com.zalretix.minichad.world.level.levelgen.structure;

import com.zalretix.minichad.LogHelper;
import com.zalretix.minichad.MiniChad;
import com.zalretix.minichad.block.manager.MiniChadBlockManager;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "minichad")
public class StructureBuilder {
    /**
     * Placed entries stay here, marked by setBuilt, until the finishing tick clears the list, so
     * every pending check filters by shouldBuild and isPlayer instead of using the size.
     */
    private static final List<StructureBlockInfo> structuresToBuild = new ArrayList<>();
    private static boolean readyToBuild = false;
    private static boolean doneBuilding = false;
    private static Component message = null;
    private static BlockPos tpPos = null;

    public static void addStructureToBuild(Player player, List<Pair<BlockPos, BlockState>> structure) {
        structure.forEach(((posAndState) -> structuresToBuild.add(new StructureBlockInfo(player, posAndState.getFirst(), posAndState.getSecond()))));
    }

    public static void setMessage(Component message) {
        StructureBuilder.message = message;
    }

    public static void startBuilding() {
        readyToBuild = true;
    }

    public static void startBuilding(boolean removeAir) {
        // With removeAir, entries whose state returns true from m_60795_ are dropped before
        // building; otherwise they are placed like any other state.
        if (removeAir) structuresToBuild.removeIf((s) -> s.getState().m_60795_());
        readyToBuild = true;
    }

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        if (event.side == LogicalSide.SERVER) {
            if (event.player == null) return;
            if (event.phase != TickEvent.Phase.END) return;
            if (!structuresToBuild.isEmpty() && structuresToBuild.stream().anyMatch((s) -> s.shouldBuild() && s.isPlayer(event.player))) {
                if (readyToBuild) {
                    // Caps one tick at 48*48 = 2304 placements in list order; for example, 5000
                    // pending entries are placed as 2304, 2304 and 392 over three ticks.
                    int next = Math.min(48*48, (int) structuresToBuild.stream().filter((s) -> s.shouldBuild() && s.isPlayer(event.player)).count());
                    structuresToBuild.stream().filter((s) -> s.shouldBuild() && s.isPlayer(event.player)).limit(next).forEach((blockInfo) -> {
                        MiniChadBlockManager.setBlockAndUpdate(blockInfo.getPos(), blockInfo.getState(), event.player.m_9236_());
                        blockInfo.setBuilt();
                    });
                    if (structuresToBuild.stream().anyMatch((s) -> s.shouldBuild() && s.isPlayer(event.player))) {
                        BlockPos pos = structuresToBuild.stream().filter((s) -> s.shouldBuild() && s.isPlayer(event.player)).findFirst().get().getPos();
                        event.player.f_19853_.m_45976_(ItemEntity.class, new AABB(pos).m_82377_(48, 5, 48)).forEach(Entity::m_6074_);
                    }
                    // Once this player has nothing pending, readyToBuild goes false, so later
                    // queued structures wait for another startBuilding call.
                    if (structuresToBuild.stream().noneMatch((s) -> s.shouldBuild() && s.isPlayer(event.player))) {
                        doneBuilding = true;
                        readyToBuild = false;
                        LogHelper.debug("Finished building structure");
                    }
                }
            }
            // doneBuilding is set only in the branch above, so this runs in the same tick for the
            // player who finished; message and tpPos are each used once and then nulled.
            if (doneBuilding) {
                if (message != null) {
                    MiniChad.PLAYER_MESSAGE.sendMessage(event.player, message);
                    message = null;
                }
                if(tpPos != null) {
                    event.player.m_8127_();
                    event.player.m_6021_(tpPos.m_123341_(), tpPos.m_123342_(), tpPos.m_123343_());
                    tpPos = null;
                }
                doneBuilding = false;
                // Drops every entry, including any still pending for other players.
                structuresToBuild.clear();
                System.gc();
            }
        }
    }

    public static void tpPlayerWhenDone(BlockPos tpPos) {
        StructureBuilder.tpPos = tpPos;
    }
}
