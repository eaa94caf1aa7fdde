// Stand-in: Forge's Tags (the forge: tags in use; members are decided where "is(tag)" is answered).
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

@SuppressWarnings("unchecked")
public class Tags {
    public static class EntityTypes {
        /** forge:bosses: ender_dragon, wither. */
        public static final TagKey<EntityType<?>> BOSSES = TagKey.m_203882_(Registry.ENTITY_TYPE_REGISTRY, new ResourceLocation("forge", "bosses"));
    }

    public static class Items {
        /** forge:tools: swords, axes, pickaxes, shovels, hoes, bows, crossbows, tridents, fishing rods, shears. */
        public static final TagKey<Item> TOOLS = TagKey.m_203882_(Registry.ITEM_REGISTRY, new ResourceLocation("forge", "tools"));
    }
}
