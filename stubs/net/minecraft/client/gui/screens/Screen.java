// Stand-in: Minecraft's Screen; keeps its widgets and records the last tooltip rendered.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen extends GuiComponent {
    protected final Component f_96539_;
    protected final List<AbstractWidget> widgets = new ArrayList<>();
    public Minecraft f_96541_;
    public int f_96543_, f_96544_;
    /** Plumbing: the lines of the last tooltip rendered. */
    public List<Component> lastTooltip;

    protected Screen(Component title) { f_96539_ = title; }

    public final void m_6575_(Minecraft mc, int width, int height) {
        f_96541_ = mc;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_6305_(PoseStack stack, int mouseX, int mouseY, float partial) {
        for (AbstractWidget w : widgets) w.m_6305_(stack, mouseX, mouseY, partial);
    }

    /**
     * Only records the lines; Minecraft's Screen draws the tooltip.
     */
    public void m_96597_(PoseStack stack, List<Component> lines, int x, int y) { lastTooltip = lines; }

    public void m_86600_() {}

    public void m_7861_() {}

    public boolean m_7043_() { return true; }
}
