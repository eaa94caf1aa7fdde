// Stand-in: Minecraft's Giant (no AI of its own here, as in vanilla).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Giant extends Monster {
    public Giant(EntityType<? extends Giant> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() { }
}
