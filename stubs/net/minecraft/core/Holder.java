// Stand-in: net.minecraft.core.Holder: only the value it holds.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();
}
