// Stand-in: Forge's ForgeRegistry: id <-> object maps, filled by the vanilla holder class on first use and by mods.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

import java.util.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final ResourceLocation defaultKey;
    private final String vanillaHolder;
    private boolean bootstrapped;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(String name, String defaultKey, String vanillaHolder) {
        this.name = new ResourceLocation(name);
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
        this.vanillaHolder = vanillaHolder;
    }

    /** Class-initialises the vanilla holder (Blocks, Items...), whose static fields register themselves here. */
    private void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        try {
            Class.forName(vanillaHolder, true, ForgeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
        }
    }

    @Override
    public void register(String key, V value) {
        register(key.contains(":") ? new ResourceLocation(key) : new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), key), value);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        bootstrap();
        // A key registered again silently takes the new value, where Forge throws for a name
        // registered twice.
        V old = byKey.put(key, value);
        if (old != null) keys.remove(old);
        keys.put(value, key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        bootstrap();
        return byKey.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        bootstrap();
        V v = byKey.get(key);
        return v == null && defaultKey != null ? byKey.get(defaultKey) : v;
    }

    @Override
    public ResourceLocation getKey(V value) {
        bootstrap();
        ResourceLocation k = keys.get(value);
        return k == null ? defaultKey : k;
    }

    @Override
    public Collection<V> getValues() {
        bootstrap();
        return Collections.unmodifiableCollection(byKey.values());
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
