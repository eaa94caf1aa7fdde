// Stand-in: net.minecraft.world.level.entity.EntityTypeTest (a class filter for entity queries; EntityType implements it).
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

public interface EntityTypeTest<B, T extends B> {
    @Nullable
    T m_141992_(B base);

    Class<? extends B> m_142225_();
}
