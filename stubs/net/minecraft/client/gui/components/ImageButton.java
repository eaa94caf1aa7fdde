// Stand-in: Minecraft's ImageButton: blits its cell of a texture sheet, lower when hovered.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation resourceLocation;
    private final int xTexStart, yTexStart, yDiffTex, textureWidth, textureHeight;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, OnPress onPress) {
        this(x, y, width, height, xTexStart, yTexStart, yDiffTex, texture, 256, 256, onPress);
    }

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress);
        this.xTexStart = xTexStart;
        this.yTexStart = yTexStart;
        this.yDiffTex = yDiffTex;
        this.resourceLocation = texture;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    /** Plumbing: the texture sheet drawn from. */
    public ResourceLocation texture() { return resourceLocation; }

    @Override
    public void m_6303_(PoseStack stack, int mouseX, int mouseY, float partial) {
        // Unlike Minecraft's ImageButton, which sets its texture before drawing, this stub binds
        // no texture before the blit.
        int v = yTexStart + (m_198029_() ? yDiffTex : 0);
        m_93133_(stack, f_93620_, f_93621_, xTexStart, v, f_93618_, f_93619_, textureWidth, textureHeight);
        if (f_93622_) m_7428_(stack, mouseX, mouseY);
    }
}
