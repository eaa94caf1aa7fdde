// Stand-in: Minecraft's FloatTag.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    public FloatTag(float value) { super(value, TAG_FLOAT, "f"); }
}
