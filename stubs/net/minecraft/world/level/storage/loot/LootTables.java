// Stand-in: net.minecraft.world.level.storage.loot.LootTables (the server's loot tables by id).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootTables {
    private final LootTable chest = new LootTable(LootTable.CHEST_POOL);

    public LootTable m_79217_(ResourceLocation id) {
        // Every chests/ id maps to one shared table.
        return id != null && id.m_135815_().startsWith("chests/") ? chest : LootTable.f_79105_;
    }
}
