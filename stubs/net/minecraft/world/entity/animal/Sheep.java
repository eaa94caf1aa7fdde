// Stand-in: Minecraft's Sheep.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Sheep extends Animal {
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
    private DyeColor color = DyeColor.WHITE;
    private boolean sheared;

    public DyeColor m_29874_() { return color; }
    public void m_29855_(DyeColor c) { color = c; }
}
