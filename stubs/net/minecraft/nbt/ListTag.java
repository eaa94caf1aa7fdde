// Stand-in: Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public ListTag() {}

    public byte m_7264_() { return type; }

    @Override
    public Tag get(int i) { return list.get(i); }

    @Override
    public int size() { return list.size(); }

    /**
     * Set and add accept mismatched types; Minecraft's ListTag throws.
     */
    @Override
    public Tag set(int i, Tag t) {
        type = t.m_7060_();
        return list.set(i, t);
    }

    @Override
    public void add(int i, Tag t) {
        type = t.m_7060_();
        list.add(i, t);
    }

    /**
     * Emptying keeps the type; Minecraft's resets it to 0.
     */
    @Override
    public Tag remove(int i) { return list.remove(i); }

    private Tag at(int i, int id) {
        return i >= 0 && i < list.size() && list.get(i).m_7060_() == id ? list.get(i) : null;
    }

    public CompoundTag m_128728_(int i) { return at(i, TAG_COMPOUND) instanceof CompoundTag t ? t : new CompoundTag(); }

    public String m_128778_(int i) {
        return i >= 0 && i < list.size() ? list.get(i).m_7916_() : "";
    }

    public double m_128772_(int i) { return at(i, TAG_DOUBLE) instanceof NumericTag t ? t.m_7061_() : 0; }

    @Override
    public byte m_7060_() { return TAG_LIST; }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    @Override
    public String toString() { return list.stream().map(Tag::toString).collect(java.util.stream.Collectors.joining(",", "[", "]")); }
}
