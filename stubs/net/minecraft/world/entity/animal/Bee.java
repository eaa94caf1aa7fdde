// Stand-in: Minecraft's Bee.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Bee extends Animal {
    public Bee(EntityType<? extends Bee> type, Level level) { super(type, level); }
    public void m_6925_(UUID id) { }
    public void m_7870_(int t) { }
}
