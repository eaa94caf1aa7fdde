// Stand-in: Minecraft's Parrot.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Parrot extends TamableAnimal {
    public Parrot(EntityType<? extends Parrot> type, Level level) { super(type, level); }
    /**
     * Ignores v here, unlike Minecraft.
     */
    public void m_29448_(int v) { }
}
