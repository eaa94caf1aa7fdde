// Stand-in: Minecraft's AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends PathfinderMob {
    private int age;

    public AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public void m_146762_(int a) { age = a; m_6863_(a < 0); }
}
