// Stand-in: Minecraft's Bee (an angry bee, one with a target, flies at it and stings).
package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

public class Bee extends Animal {
    public Bee(EntityType<? extends Bee> type, Level level) { super(type, level); }
    public void m_6925_(UUID id) { }
    public void m_7870_(int t) { }
    @Override
    protected void m_8099_() { f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.4D, true)); }
}
