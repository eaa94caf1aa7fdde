// Stand-in: Minecraft's PrimedTnt (fuse counts down each tick, then a power-4 explosion).
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private int fuse = 80;
    private LivingEntity owner;

    public PrimedTnt(EntityType<? extends PrimedTnt> type, Level level) { super(type, level); }

    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        this(EntityType.f_20515_, level);
        m_6034_(x, y, z);
        double a = level.f_46441_.m_188500_() * Math.PI * 2;
        m_20334_(-Math.sin(a) * 0.02, 0.2, -Math.cos(a) * 0.02);
        this.owner = owner;
    }

    public void m_32085_(int f) { fuse = f; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (--fuse <= 0) {
            m_146870_();
            if (!f_19853_.f_46443_) m_32103_();
        }
    }

    /**
     * Minecraft scales 0.0625 by entity height; this adds it flat.
     */
    protected void m_32103_() {
        f_19853_.m_46511_(this, m_20185_(), m_20186_() + 0.0625, m_20189_(), 4.0F, Explosion.BlockInteraction.BREAK);
    }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128376_("Fuse", (short) fuse); }

    /**
     * Missing Fuse keeps the current fuse; Minecraft's load reads 0.
     */
    @Override
    protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Fuse")) fuse = tag.m_128448_("Fuse"); }
}
