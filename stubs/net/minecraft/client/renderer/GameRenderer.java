// Stand-in: Minecraft's GameRenderer, reduced to the post effect (shader) it applies.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.launch.HostOutput;

public class GameRenderer {
    private ResourceLocation effect;

    public void m_109128_(ResourceLocation id) {
        effect = id;
        HostOutput.line("client post effect: " + id);
    }

    public void m_109086_() {
        if (effect != null) HostOutput.line("client post effect: none");
        effect = null;
    }

    /** Plumbing: the post effect applied, or null. */
    public ResourceLocation effect() { return effect; }
}
