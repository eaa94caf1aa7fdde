// Stand-in: Minecraft's DyeColor.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

import java.util.Locale;

public enum DyeColor implements StringRepresentable {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public String m_41065_() { return name().toLowerCase(Locale.ROOT); }
    @Override public String m_7912_() { return m_41065_(); }

    public static DyeColor m_41057_(String name, DyeColor fallback) {
        for (DyeColor c : values()) if (c.m_41065_().equals(name)) return c;
        return fallback;
    }

    @Override
    public String toString() { return m_41065_(); }
}
