// Stand-in: Minecraft's FluidTags, with the tags in use.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

@SuppressWarnings("unchecked")
public class FluidTags {
    public static final TagKey<Fluid> f_13132_ = TagKey.m_203882_(Registry.FLUID_REGISTRY, new ResourceLocation("water"));
}
