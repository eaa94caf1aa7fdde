// Stand-in: Minecraft's Registry; the registry keys, raw-typed (the entries live in ForgeRegistries), and the entries of the structure registry.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.structure.Structure;

@SuppressWarnings("rawtypes")
public class Registry<T> {
    public static final ResourceKey DIMENSION_REGISTRY = key("dimension");
    public static final ResourceKey ITEM_REGISTRY = key("item");
    public static final ResourceKey FLUID_REGISTRY = key("fluid");
    public static final ResourceKey ENTITY_TYPE_REGISTRY = key("entity_type");
    public static final ResourceKey<Registry<Structure>> f_235725_ = ResourceKey.m_135788_(new ResourceLocation("worldgen/structure"));
    final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Optional<Holder<T>> m_213642_(RandomSource random) {
        List<T> values = new ArrayList<>(entries.values());
        if (values.isEmpty()) return Optional.empty();
        T value = values.get(random.m_188503_(values.size()));
        // The holder handed back is a bare lambda over the drawn value, with no registry key,
        // unlike Minecraft, which returns the entry's registered reference holder.
        return Optional.of(() -> value);
    }

    @Nullable
    public ResourceLocation m_7981_(T value) {
        for (Map.Entry<ResourceLocation, T> e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    @SuppressWarnings("rawtypes")
    private static ResourceKey key(String name) {
        return ResourceKey.m_135788_(new ResourceLocation(name));
    }
}
