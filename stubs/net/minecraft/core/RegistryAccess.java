// Stand-in: net.minecraft.core.RegistryAccess: only the structure registry, the structures a locate knows, each in its dimension.
package net.minecraft.core;

import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public interface RegistryAccess {
    Registry<Structure> STRUCTURES = structures(Map.of(
            Level.f_46428_, "village_plains desert_pyramid igloo swamp_hut pillager_outpost mansion monument ancient_city stronghold mineshaft shipwreck ruined_portal",
            Level.f_46429_, "fortress bastion_remnant ruined_portal_nether",
            Level.f_46430_, "end_city"));
    RegistryAccess SERVER = new RegistryAccess() {};

    /**
     * Only the structure registry is present, so any other key throws, where Minecraft's registry
     * access holds many registries.
     */
    @SuppressWarnings("unchecked")
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        if (!Registry.f_235725_.equals(key)) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) STRUCTURES;
    }

    private static Registry<Structure> structures(Map<ResourceKey<Level>, String> ids) {
        Registry<Structure> registry = new Registry<>();
        ids.forEach((dimension, names) -> { for (String id : names.split(" ")) registry.entries.put(new ResourceLocation(id), new Structure(dimension)); });
        return registry;
    }
}
