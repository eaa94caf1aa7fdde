// Stand-in: Minecraft's Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Pig extends Animal {
    public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }
    private boolean saddled;

    /**
     * Plays no sound, unlike Minecraft.
     */
    public void m_5853_(SoundSource source) { saddled = true; }
    public boolean m_6254_() { return saddled; }
}
