// Stand-in: Minecraft's chat Component.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    /** The plain text: literal text, or the translated key, then the siblings. */
    String getString();

    Style m_7383_();

    List<Component> m_7360_();

    MutableComponent m_6881_();

}
