// Stand-in: Minecraft's AbstractHorse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.sounds.SoundSource;
import java.util.UUID;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Animal {
    public AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }
    private boolean saddled, tamed;
    private UUID owner;

    public void m_5853_(SoundSource source) { saddled = true; }
    public boolean m_6254_() { return saddled; }
    /**
     * Also changes tamed here; Minecraft's version stores only the owner.
     */
    public void m_30586_(UUID id) { owner = id; tamed = id != null; }
}
