/*
 * An image button whose face is cut from the shared chad.png sheet by a 1-based icon index, and
 * which keeps a name and tooltip list for callers to read back; in m_7428_ it hands the tooltips
 * and mouse position to its parent screen before the inherited step.
 */
package com.zalretix.minichad.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class GuiInventoryBaseButton extends ImageButton
{
    private final String name;
    private final Screen parentScreen;
    private final List<Component> tooltips;
    private static final ResourceLocation ICON_CHAD = new ResourceLocation("minichad", "textures/gui/chad.png");

    public GuiInventoryBaseButton(String name, Screen parent, int xPos, int yPos, int width, int height, int icon, Button.OnPress action, List<Component> tooltips)
    {
        // Icon columns are 16 pixels wide on a 64×48 sheet, so icon 1 starts at x 0 and icon 3 at
        // x 32; the 16 is the vertical texture offset.
        super(xPos, yPos, width, height, (icon - 1) * 16, 0, 16, ICON_CHAD, 64, 48, action);
        this.tooltips = tooltips;
        this.parentScreen = parent;
        this.name = name;
    }

    @Override
    public void m_7428_(@NotNull PoseStack stack, int mouseX, int mouseY)
    {
        // The parent screen gets this button's tooltips first, then the inherited m_7428_ runs.
        this.parentScreen.m_96597_(stack, this.tooltips, mouseX, mouseY);
        super.m_7428_(stack, mouseX, mouseY);
    }

    public List<Component> getTooltips()
    {
        return this.tooltips;
    }

    public String getName()
    {
        return this.name;
    }

}
