// Stand-in: net.minecraft.server.MinecraftServer: an overworld, a nether and an end, the world data, the players; ticks them.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.WorldData;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final WorldData worldData;
    private final PlayerList playerList = new PlayerList(this);
    private final LootTables lootTables = new LootTables();
    private StructureTemplateManager structureManager;
    private int tickCount;

    public MinecraftServer(String levelName) {
        worldData = () -> levelName;
        for (ResourceKey<Level> key : java.util.List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_))
            levels.put(key, new ServerLevel(this, key));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public WorldData m_129910_() { return worldData; }
    public LootTables m_129898_() { return lootTables; }
    public PlayerList m_6846_() { return playerList; }
    public int m_129921_() { return tickCount; }
    public boolean m_18695_() { return true; }
    /**
     * Runs the task at once on the calling thread; Minecraft queues tasks sent from other threads
     * to run on the server thread.
     */
    public void execute(Runnable task) { task.run(); }

    public StructureTemplateManager m_236738_() {
        if (structureManager == null) structureManager = new StructureTemplateManager();
        return structureManager;
    }

    /** One server tick: ServerTickEvent START, every level, ServerTickEvent END. */
    public void tickServer() {
        // Always true here; in Minecraft the supplier reports whether the tick still has time
        // left.
        BooleanSupplier haveTime = () -> true;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, haveTime));
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, haveTime));
    }
}
