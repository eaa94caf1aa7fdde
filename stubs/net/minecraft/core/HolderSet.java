// Stand-in: net.minecraft.core.HolderSet: only a direct set of holders.
package net.minecraft.core;

import java.util.List;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    @SafeVarargs
    static <T> HolderSet<T> m_205809_(Holder<T>... holders) { return () -> List.of(holders).iterator(); }
}
