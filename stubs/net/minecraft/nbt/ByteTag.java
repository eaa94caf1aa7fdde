// Stand-in: Minecraft's ByteTag.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    public static final ByteTag f_128257_ = new ByteTag((byte) 0);
    public static final ByteTag f_128258_ = new ByteTag((byte) 1);

    public static ByteTag m_128273_(boolean b) { return b ? f_128258_ : f_128257_; }

    public ByteTag(byte value) { super(value, TAG_BYTE, "b"); }
}
