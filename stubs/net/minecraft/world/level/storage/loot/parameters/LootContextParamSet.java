// Stand-in: net.minecraft.world.level.storage.loot.parameters.LootContextParamSet.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;
    private final Set<LootContextParam<?>> allowed;

    /** allowed holds the required parameters and the optional ones. */
    public LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> allowed) {
        this.required = required;
        // Kept as given; Minecraft unions the required set into allowed itself.
        this.allowed = allowed;
    }

    public Set<LootContextParam<?>> m_81394_() { return required; }

    public Set<LootContextParam<?>> m_81395_() { return allowed; }
}
