// Stand-in: net.minecraft.world.level.block.entity.SignBlockEntity (four lines, a dye colour, glowing text).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private final Component[] messages = {Component.m_237119_(), Component.m_237119_(), Component.m_237119_(), Component.m_237119_()};
    private DyeColor color = DyeColor.BLACK;
    private boolean glowing;

    public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.SIGN, pos, state); }

    /**
     * Ignores filtered, where the game returns the filtered text when asked for it.
     */
    public Component m_155706_(int line, boolean filtered) { return messages[line]; }

    public void m_59732_(int line, Component text) { messages[line] = text; }

    public boolean m_59739_(DyeColor c) {
        if (c == color) return false;
        color = c;
        m_6596_();
        return true;
    }

    public boolean m_155722_(boolean g) {
        if (g == glowing) return false;
        glowing = g;
        m_6596_();
        return true;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Plain text only, where the game stores each line as JSON and keeps its styling.
        for (int i = 0; i < 4; i++) tag.m_128359_("Text" + (i + 1), messages[i].getString());
        tag.m_128359_("Color", color.m_41065_());
        tag.m_128379_("GlowingText", glowing);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        for (int i = 0; i < 4; i++) messages[i] = Component.m_237113_(tag.m_128461_("Text" + (i + 1)));
        color = DyeColor.m_41057_(tag.m_128461_("Color"), DyeColor.BLACK);
        glowing = tag.m_128471_("GlowingText");
    }
}
