// Stand-in: Forge's RegisterEvent (mod bus, posted once per registry by the launcher's registry step).
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import java.util.function.Supplier;

public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> getForgeRegistry() {
        return (IForgeRegistry<T>) registry;
    }

    /**
     * Registries are matched by identity here; Forge's register takes a registry ResourceKey and
     * compares keys instead.
     */
    @SuppressWarnings("unchecked")
    public <T> void register(IForgeRegistry<T> registry, ResourceLocation name, Supplier<T> valueSupplier) {
        if (registry == this.registry) registry.register(name, valueSupplier.get());
    }
}
