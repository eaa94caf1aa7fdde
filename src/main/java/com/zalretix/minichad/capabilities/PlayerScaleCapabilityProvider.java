/*
 * Gives each entity it is attached to (players, through MiniChad.GameEvents) one
 * PlayerScaleCapability. It answers lookups for that capability type only and saves and loads the
 * scale as a float in a compound tag. The provider owns the capability object, and its
 * LazyOptional always hands out that same object.
 */
package com.zalretix.minichad.capabilities;

import com.zalretix.minichad.MiniChad;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerScaleCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * It resolves through the token once MiniChad has registered PlayerScaleCapability in
     * RegisterCapabilitiesEvent.
     */
    public static final Capability<PlayerScaleCapability> PLAYER_SCALE_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation ID = new ResourceLocation(MiniChad.MODID, "player_scale");

    private final PlayerScaleCapability scale = new PlayerScaleCapability();
    private final LazyOptional<PlayerScaleCapability> optional = LazyOptional.of(() -> scale);

    @Override
    public <T> @NotNull LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability type yields an empty optional; the side is ignored.
        return cap == PLAYER_SCALE_CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("scale", scale.getScale());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // A tag without the scale key loads as 1.0, normal size.
        scale.setScale(tag.m_128441_("scale") ? tag.m_128457_("scale") : 1.0F);
    }
}
