// Stand-in: Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    /**
     * Keys are kept sorted, so m_128431_ lists them in key order; Minecraft's CompoundTag keeps a
     * HashMap with no set order.
     */
    private final Map<String, Tag> tags = new TreeMap<>();

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

    public void m_128344_(String key, byte v) { put(key, new ByteTag(v)); }

    public void m_128376_(String key, short v) { put(key, new ShortTag(v)); }

    public void m_128405_(String key, int v) { put(key, new IntTag(v)); }

    public void m_128356_(String key, long v) { put(key, new LongTag(v)); }

    public void m_128350_(String key, float v) { put(key, new FloatTag(v)); }

    public void m_128347_(String key, double v) { put(key, new DoubleTag(v)); }

    public void m_128359_(String key, String v) { put(key, new StringTag(v)); }

    public void m_128379_(String key, boolean v) { put(key, ByteTag.m_128273_(v)); }

    public void m_128385_(String key, int[] v) { put(key, new IntArrayTag(v)); }

    public void m_128362_(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        m_128385_(key, new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }

    private void put(String key, Tag t) { tags.put(key, t); }

    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? TAG_END : t.m_7060_();
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean m_128425_(String key, int type) {
        int id = m_128435_(key);
        return id == type || type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE;
    }

    private NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : new IntTag(0); }

    public byte m_128445_(String key) { return num(key).m_7063_(); }

    public short m_128448_(String key) { return num(key).m_7053_(); }

    public int m_128451_(String key) { return num(key).m_7047_(); }

    public long m_128454_(String key) { return num(key).m_7046_(); }

    public float m_128457_(String key) { return num(key).m_7057_(); }

    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
        return new ListTag();
    }

    public void m_128473_(String key) { tags.remove(key); }

    public Set<String> m_128431_() { return tags.keySet(); }

    public boolean m_128456_() { return tags.isEmpty(); }

    public CompoundTag m_128391_(CompoundTag other) {
        for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
            if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine) mine.m_128391_(c);
            else tags.put(e.getKey(), e.getValue().m_6426_());
        }
        return this;
    }

    @Override
    public byte m_7060_() { return TAG_COMPOUND; }

    @Override
    public CompoundTag m_6426_() { return new CompoundTag().m_128391_(this); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.m_129303_(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
