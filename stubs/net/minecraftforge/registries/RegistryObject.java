// Stand-in: Forge's RegistryObject: filled when the registry step registers it.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<? super T> registry;
    private T value;

    RegistryObject(ResourceLocation name, IForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    void set(T value) {
        this.value = value;
    }

    /**
     * Forge refreshes the value whenever the registry updates; this stub looks it up lazily and
     * keeps the first non-null value found.
     */
    @SuppressWarnings("unchecked")
    private T lookup() {
        if (value == null && registry.containsKey(name)) value = (T) registry.getValue(name);
        return value;
    }

    @Override
    public T get() {
        T v = lookup();
        if (v == null) throw new NullPointerException("Registry Object not present: " + name);
        return v;
    }

    public ResourceLocation getId() {
        return name;
    }

    public boolean isPresent() {
        return lookup() != null;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
