// Stand-in: Minecraft's AttributeSupplier (default attributes of an entity type).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    final Map<Attribute, Double> values;

    AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    public static Builder m_22244_() { return new Builder(); }

    /**
     * A missing attribute gives its default; Minecraft throws instead.
     */
    public double m_22245_(Attribute a) { return values.getOrDefault(a, a.m_22082_()); }

    public static class Builder {
        private final Map<Attribute, Double> values = new HashMap<>();

        public Builder() { }
        public Builder(AttributeSupplier from) { values.putAll(from.values); }

        public Builder m_22266_(Attribute a) { values.put(a, a.m_22082_()); return this; }
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new HashMap<>(values)); }
        public AttributeSupplier build() { return m_22265_(); }
    }
}
