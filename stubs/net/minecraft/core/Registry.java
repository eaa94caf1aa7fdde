// Stand-in: Minecraft's Registry; only the registry keys, raw-typed (the entries live in ForgeRegistries).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings("rawtypes")
public abstract class Registry<T> {
    public static final ResourceKey DIMENSION_REGISTRY = key("dimension");
    public static final ResourceKey ITEM_REGISTRY = key("item");
    public static final ResourceKey FLUID_REGISTRY = key("fluid");
    public static final ResourceKey ENTITY_TYPE_REGISTRY = key("entity_type");

    @SuppressWarnings("rawtypes")
    private static ResourceKey key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}
