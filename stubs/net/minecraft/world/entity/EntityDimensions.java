// Stand-in: Minecraft's EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {
    public final float f_20377_, f_20378_;
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) {
        f_20377_ = width;
        f_20378_ = height;
        f_20379_ = fixed;
    }

    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h, false); }
    public EntityDimensions m_20388_(float f) { return m_20390_(f, f); }
    public EntityDimensions m_20390_(float w, float h) { return f_20379_ || (w == 1 && h == 1) ? this : m_20395_(f_20377_ * w, f_20378_ * h); }
    public AABB m_20384_(double x, double y, double z) {
        float w = f_20377_ / 2;
        return new AABB(x - w, y, z - w, x + w, y + f_20378_, z + w);
    }

    @Override
    public String toString() { return "EntityDimensions w=" + f_20377_ + ", h=" + f_20378_ + ", fixed=" + f_20379_; }
}
