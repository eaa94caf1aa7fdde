// Stand-in: Minecraft's DoubleTag.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    public DoubleTag(double value) { super(value, TAG_DOUBLE, "d"); }

    /**
     * This stub always builds a new tag, while Minecraft returns one shared tag for 0.0.
     */
    public static DoubleTag m_128500_(double value) { return new DoubleTag(value); }
}
