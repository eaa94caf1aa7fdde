// Stand-in: Minecraft's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;

/**
 * Accepts null elements, which Minecraft's NonNullList rejects.
 */
public class NonNullList<E> extends ArrayList<E> {
    private final E fill;

    protected NonNullList(E fill) { this.fill = fill; }

    public static <E> NonNullList<E> m_122780_(int size, E fill) {
        NonNullList<E> list = new NonNullList<>(fill);
        list.addAll(java.util.Collections.nCopies(size, fill));
        return list;
    }

    @Override
    public void clear() {
        for (int i = 0; i < size(); i++) set(i, fill);
    }
}
