// Stand-in: Minecraft's FlyingMob.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class FlyingMob extends Mob {
    /**
     * Minecraft's FlyingMob constructor lacks this m_20242_(true) call.
     */
    public FlyingMob(EntityType<? extends FlyingMob> type, Level level) { super(type, level); m_20242_(true); }
}
