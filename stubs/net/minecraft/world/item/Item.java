// Stand-in: Minecraft's Item (properties, food, stack size, durability, tags).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    /** Item tags by id, with the ids of their members (forge:tools is answered by the item's kind). */
    public static final Map<String, Set<String>> TAGS = Map.of("minecraft:flowers", Set.of("minecraft:dandelion", "minecraft:poppy",
            "minecraft:blue_orchid", "minecraft:allium", "minecraft:azure_bluet", "minecraft:red_tulip", "minecraft:orange_tulip",
            "minecraft:white_tulip", "minecraft:pink_tulip", "minecraft:oxeye_daisy", "minecraft:cornflower", "minecraft:lily_of_the_valley",
            "minecraft:wither_rose", "minecraft:sunflower", "minecraft:lilac", "minecraft:rose_bush", "minecraft:peony"));
    private static final Set<String> TOOL_IDS = Set.of("minecraft:bow", "minecraft:crossbow", "minecraft:trident", "minecraft:fishing_rod", "minecraft:shears");

    private final Rarity rarity;
    private final int maxStackSize, maxDamage;
    private final boolean fireResistant;
    private final FoodProperties foodProperties;
    private final Item craftingRemainingItem;

    public Item(Properties p) {
        rarity = p.rarity;
        maxDamage = p.maxDamage;
        maxStackSize = p.maxDamage > 0 ? 1 : p.maxStackSize;
        fireResistant = p.fireResistant;
        foodProperties = p.foodProperties;
        craftingRemainingItem = p.craftingRemainingItem;
    }

    @Override public Item m_5456_() { return this; }
    public String id() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41465_() { return maxDamage > 0; }
    public boolean m_41472_() { return foodProperties != null; }
    /**
     * An enchanted RARE item stays RARE here, while Minecraft raises it to EPIC.
     */
    public Rarity m_41460_(ItemStack stack) { return stack.m_41793_() && rarity.ordinal() < 2 ? Rarity.RARE : rarity; }
    public int m_6473_() { return 0; }

    public String m_5524_() {
        ResourceLocation k = ForgeRegistries.ITEMS.getKey(this);
        return "item." + k.m_135827_() + "." + k.m_135815_();
    }
    public String m_5671_(ItemStack stack) { return m_5524_(); }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) { }

    /**
     * Tags come from the fixed TAGS table, so any tag other than forge:tools and minecraft:flowers
     * gives false, while Minecraft answers from the loaded tag data.
     */
    public boolean isIn(TagKey<Item> tag) {
        String t = tag.f_203868_().toString();
        if (t.equals("forge:tools")) return this instanceof TieredItem || TOOL_IDS.contains(id());
        return TAGS.getOrDefault(t, Set.of()).contains(id());
    }

    @Override
    public String toString() { return ForgeRegistries.ITEMS.getKey(this).m_135815_(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item craftingRemainingItem;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;
        boolean fireResistant;

        public Properties m_41489_(FoodProperties f) { foodProperties = f; return this; }
        public Properties m_41487_(int n) { maxStackSize = n; return this; }
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }
        /**
         * Ignored in this stub, while Minecraft's Properties marks the item as not repairable.
         */
        public Properties setNoRepair() { return this; }
    }
}
