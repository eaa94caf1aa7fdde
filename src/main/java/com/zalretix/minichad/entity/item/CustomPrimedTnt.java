package com.zalretix.minichad.entity.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

/** Primed TNT of the mod's own entity type; it explodes when the fuse set here runs out. */
public class CustomPrimedTnt extends PrimedTnt {
    public CustomPrimedTnt(EntityType<CustomPrimedTnt> entityType, Level level) {
        super(entityType, level);
    }

    public void setFuse(int fuse) {
        this.m_32085_(fuse);
    }
}
