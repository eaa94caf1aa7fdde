// Stand-in: net.minecraft.world.level.block.state.StateDefinition (the properties a block's states have).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> properties;
    private final Function<O, S> any;

    StateDefinition(O owner, Map<String, Property<?>> properties, Function<O, S> any) {
        this.owner = owner;
        this.properties = Collections.unmodifiableMap(properties);
        this.any = any;
    }

    public Collection<Property<?>> m_61092_() { return properties.values(); }
    public S m_61090_() { return any.apply(owner); }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... props) {
            // A repeated name silently replaces the earlier property here; Minecraft's builder
            // throws on it.
            for (Property<?> p : props) properties.put(p.m_61708_(), p);
            return this;
        }

        public StateDefinition<O, S> create(Function<O, S> any) { return new StateDefinition<>(owner, properties, any); }
    }
}
