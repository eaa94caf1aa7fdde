// Stand-in: Minecraft's Creeper (charged, fuse, explosion when ignited or its target is within 3 blocks).
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private int swell, maxSwell = 30, explosionRadius = 3;
    private boolean powered, ignited;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    public void m_32312_() { ignited = true; }

    @Override
    public boolean m_7327_(net.minecraft.world.entity.Entity target) { return true; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (isRemoved()) return;
        LivingEntity t = m_5448_();
        // Unswells at 3 blocks; Minecraft's creeper keeps swelling until the target is past 7
        // blocks or unseen.
        if (ignited || (t != null && m_20280_(t) < 9)) {
            if (++swell >= maxSwell) explodeCreeper();
        } else if (swell > 0) swell--;
    }

    private void explodeCreeper() {
        if (f_19853_.f_46443_) return;
        // Always breaks blocks; Minecraft spares them when mob griefing is off.
        f_19853_.m_46511_(this, m_20185_(), m_20186_(), m_20189_(), explosionRadius * (powered ? 2F : 1F), Explosion.BlockInteraction.DESTROY);
        m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (powered) tag.m_128379_("powered", true);
        tag.m_128376_("Fuse", (short) maxSwell);
        tag.m_128344_("ExplosionRadius", (byte) explosionRadius);
        tag.m_128379_("ignited", ignited);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        powered = tag.m_128471_("powered");
        if (tag.m_128441_("Fuse")) maxSwell = tag.m_128448_("Fuse");
        if (tag.m_128441_("ExplosionRadius")) explosionRadius = tag.m_128445_("ExplosionRadius");
        if (tag.m_128471_("ignited")) ignited = true;
    }
}
