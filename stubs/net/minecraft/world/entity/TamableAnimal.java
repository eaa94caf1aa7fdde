// Stand-in: Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.UUID;

public class TamableAnimal extends Animal {
    private UUID owner;
    private boolean tame, sitting, orderedToSit;

    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public void m_21839_(boolean b) { orderedToSit = b; }
}
