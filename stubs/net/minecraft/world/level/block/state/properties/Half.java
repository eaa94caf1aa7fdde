// Stand-in: net.minecraft.world.level.block.state.properties.Half.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum Half implements StringRepresentable {
    TOP("top"), BOTTOM("bottom");

    private final String name;

    Half(String name) { this.name = name; }

    @Override public String m_7912_() { return name; }
    @Override public String toString() { return name; }
}
