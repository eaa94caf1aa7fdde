// Stand-in: net.minecraft.world.level.storage.loot.LootTable: each roll gives a few random stacks from a plain pool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable(new String[0]);
    static final String[] CHEST_POOL = {
        "bread:1:4", "apple:1:3", "iron_ingot:1:5", "gold_ingot:1:4", "diamond:1:2", "emerald:1:3", "coal:2:8",
        "string:1:6", "bone:1:6", "rotten_flesh:1:6", "gunpowder:1:4", "arrow:2:8", "golden_apple:1:1", "saddle:1:1",
        "name_tag:1:1", "book:1:3", "redstone:2:8", "lapis_lazuli:2:8", "wheat:2:6", "bucket:1:1", "torch:2:8"
    };

    private final String[] pool;

    public LootTable(String[] pool) { this.pool = pool; }

    public List<ItemStack> m_230922_(LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        if (pool.length == 0) return out;
        RandomSource r = context.m_230907_();
        // Always 3 to 6 draws from the one flat pool, whatever table was asked for, where
        // Minecraft's tables roll their own pools.
        int rolls = 3 + r.m_188503_(4);
        for (int i = 0; i < rolls; i++) {
            String[] e = pool[r.m_188503_(pool.length)].split(":");
            ResourceLocation id = new ResourceLocation("minecraft", e[0]);
            // Registers any unknown item id on demand, which Minecraft's loot generation does not
            // do.
            if (!ForgeRegistries.ITEMS.containsKey(id)) ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties()));
            Item item = ForgeRegistries.ITEMS.getValue(id);
            int min = Integer.parseInt(e[1]), max = Integer.parseInt(e[2]);
            out.add(new ItemStack(item, min + r.m_188503_(max - min + 1)));
        }
        return out;
    }

    /** Puts the rolled stacks into random empty slots. */
    public void m_79123_(Container container, LootContext context) {
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) if (container.m_8020_(i).m_41619_()) free.add(i);
        for (ItemStack stack : m_230922_(context)) {
            if (free.isEmpty()) break;
            // Each stack goes whole into one slot; Minecraft's fill also splits stacks over spare
            // slots.
            container.m_6836_(free.remove(context.m_230907_().m_188503_(free.size())), stack);
        }
        container.m_6596_();
    }
}
