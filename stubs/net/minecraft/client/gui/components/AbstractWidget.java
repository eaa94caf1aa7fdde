// Stand-in: Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
    public int f_93620_, f_93621_;
    protected int f_93618_, f_93619_;
    protected boolean f_93622_;
    public boolean f_93623_ = true, f_93624_ = true;

    /**
     * Ignores message, which Minecraft's widget stores.
     */
    public AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x;
        f_93621_ = y;
        f_93618_ = width;
        f_93619_ = height;
    }

    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partial) {
        if (!f_93624_) return;
        f_93622_ = m_5953_(mouseX, mouseY);
        m_6303_(stack, mouseX, mouseY, partial);
    }

    /**
     * Draws nothing, where Minecraft draws the widget.
     */
    public void m_6303_(PoseStack stack, int mouseX, int mouseY, float partial) {}

    public void m_7428_(PoseStack stack, int mouseX, int mouseY) {}

    /**
     * Ignores focus, which Minecraft's version also counts.
     */
    public boolean m_198029_() { return f_93622_; }

    public boolean m_5953_(double x, double y) {
        return f_93623_ && f_93624_ && x >= f_93620_ && y >= f_93621_ && x < f_93620_ + f_93618_ && y < f_93621_ + f_93619_;
    }

}
