// Stand-in: Minecraft's NumericTag, the base of the number tags.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    private final String suffix;

    protected NumericTag(Number value, int id, String suffix) {
        this.value = value;
        this.id = (byte) id;
        this.suffix = suffix;
    }

    public long m_7046_() { return value.longValue(); }

    public int m_7047_() { return value.intValue(); }

    public short m_7053_() { return value.shortValue(); }

    public byte m_7063_() { return value.byteValue(); }

    public double m_7061_() { return value.doubleValue(); }

    public float m_7057_() { return value.floatValue(); }

    @Override
    public byte m_7060_() { return id; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public boolean equals(Object o) {
        return o instanceof NumericTag t && t.id == id && t.value.equals(value);
    }

    @Override
    public int hashCode() { return value.hashCode(); }

    @Override
    public String toString() { return value + suffix; }
}
