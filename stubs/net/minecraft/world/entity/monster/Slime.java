// Stand-in: Minecraft's Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Slime extends Mob {
    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }
    private int size = 1;

    /**
     * Minecraft also refreshes the hitbox and xp reward here.
     */
    public void m_7839_(int s, boolean resetHealth) {
        size = Math.max(1, Math.min(s, 127));
        m_21051_(Attributes.f_22276_).m_22100_(size * size);
        m_21051_(Attributes.f_22279_).m_22100_(0.2F + 0.1F * size);
        m_21051_(Attributes.f_22281_).m_22100_(size);
        if (resetHealth) m_21153_(m_21233_());
    }

    @Override
    protected void m_7380_(net.minecraft.nbt.CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Size", size - 1); }
    @Override
    protected void m_7378_(net.minecraft.nbt.CompoundTag tag) { super.m_7378_(tag); if (tag.m_128441_("Size")) m_7839_(tag.m_128451_("Size") + 1, false); }
}
