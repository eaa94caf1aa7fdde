// Stand-in: Minecraft's ItemTags, with the tags in use.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

@SuppressWarnings("unchecked")
public class ItemTags {
    public static final TagKey<Item> f_13149_ = TagKey.m_203882_(Registry.ITEM_REGISTRY, new ResourceLocation("flowers"));
}
