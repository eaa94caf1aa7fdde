// Stand-in: Minecraft's AttributeMap; an attribute the type lacks is made on first use at its default.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    public AttributeInstance m_22146_(Attribute a) {
        return instances.computeIfAbsent(a, k -> new AttributeInstance(k, supplier.m_22245_(k)));
    }

    public double m_22181_(Attribute a) { return m_22146_(a).m_22135_(); }
}
