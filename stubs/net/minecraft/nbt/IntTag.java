// Stand-in: Minecraft's IntTag.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    public IntTag(int value) { super(value, TAG_INT, ""); }
}
