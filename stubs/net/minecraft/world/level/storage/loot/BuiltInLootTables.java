// Stand-in: net.minecraft.world.level.storage.loot.BuiltInLootTables (ids of vanilla loot tables).
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only three of Minecraft's many vanilla loot table ids.
 */
public class BuiltInLootTables {
    public static final ResourceLocation f_78697_ = new ResourceLocation("chests/end_city_treasure");
    public static final ResourceLocation f_78743_ = new ResourceLocation("chests/village/village_plains_house");
    public static final ResourceLocation f_78764_ = new ResourceLocation("chests/simple_dungeon");
}
