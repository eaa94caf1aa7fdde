// Stand-in: Minecraft's LongTag.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    public LongTag(long value) { super(value, TAG_LONG, "L"); }
}
