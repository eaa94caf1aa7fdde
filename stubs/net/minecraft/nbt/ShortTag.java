// Stand-in: Minecraft's ShortTag.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    public ShortTag(short value) { super(value, TAG_SHORT, "s"); }
}
