// Stand-in: Minecraft's FriendlyByteBuf, a growable in-memory byte buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int readerIndex, writerIndex;

    private ByteBuffer room(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
        ByteBuffer b = ByteBuffer.wrap(data, writerIndex, n);
        writerIndex += n;
        return b;
    }

    private ByteBuffer take(int n) {
        if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("read past end: " + (readerIndex + n) + " > " + writerIndex);
        ByteBuffer b = ByteBuffer.wrap(data, readerIndex, n);
        readerIndex += n;
        return b;
    }

    public int readableBytes() { return writerIndex - readerIndex; }

    public FriendlyByteBuf writeByte(int v) { room(1).put((byte) v); return this; }

    public byte readByte() { return take(1).get(); }

    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeInt(int v) { room(4).putInt(v); return this; }

    public int readInt() { return take(4).getInt(); }

    public FriendlyByteBuf writeLong(long v) { room(8).putLong(v); return this; }

    public long readLong() { return take(8).getLong(); }

    public FriendlyByteBuf writeFloat(float v) { room(4).putFloat(v); return this; }

    public float readFloat() { return take(4).getFloat(); }

    public FriendlyByteBuf writeDouble(double v) { room(8).putDouble(v); return this; }

    public double readDouble() { return take(8).getDouble(); }

    public FriendlyByteBuf writeBytes(byte[] b) { room(b.length).put(b); return this; }

    /**
     * Gives a byte array, while Netty's ByteBuf.readBytes(int) gives a new buffer.
     */
    public byte[] readBytes(int n) {
        byte[] b = new byte[n];
        take(n).get(b);
        return b;
    }

    /**
     * The length goes first as a fixed four-byte int; Minecraft's FriendlyByteBuf writes it as a
     * VarInt and caps the string length.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeInt(b.length);
        return writeBytes(b);
    }

    public String m_130277_() { return new String(readBytes(readInt()), StandardCharsets.UTF_8); }

    public FriendlyByteBuf m_130064_(BlockPos p) { return writeLong(p.m_121878_()); }

    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }

    public FriendlyByteBuf m_130077_(UUID id) { return writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }

    public UUID m_130259_() { return new UUID(readLong(), readLong()); }

    public FriendlyByteBuf m_130085_(ResourceLocation r) { return m_130070_(r.toString()); }

    public ResourceLocation m_130281_() { return new ResourceLocation(m_130277_()); }
}
