// Stand-in: Minecraft's Dolphin.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Dolphin extends WaterAnimal {
    public Dolphin(EntityType<? extends Dolphin> type, Level level) { super(type, level); }
    @Override protected void m_8099_() { f_21345_.m_25352_(4, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.2, true)); }
}
