// Stand-in: Minecraft's chat Style; keeps the formats applied.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style(EnumSet.noneOf(ChatFormatting.class));
    /**
     * Only formats are kept; Minecraft's Style also keeps click, hover, insertion and font.
     */
    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) { this.formats = formats; }

    public Style m_131157_(ChatFormatting f) {
        Set<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class);
        s.addAll(formats);
        if (f.m_126664_()) s.removeIf(ChatFormatting::m_126664_);
        s.add(f);
        return new Style(s);
    }

    public Set<ChatFormatting> formats() { return formats; }

    @Override
    public String toString() { return formats.toString(); }
}
