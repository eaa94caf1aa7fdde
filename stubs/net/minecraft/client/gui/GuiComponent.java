// Stand-in: Minecraft's GuiComponent; draws nothing, records the last blit.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    /** Plumbing: the last blit as {x, y, u, v, width, height, textureWidth, textureHeight}. */
    public static int[] lastBlit;

    public static void m_93133_(PoseStack stack, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        lastBlit = new int[] {x, y, (int) u, (int) v, w, h, texW, texH};
    }

}
