// Stand-in: Minecraft's FloatTag.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    public FloatTag(float value) { super(value, 5, "f"); }
}
