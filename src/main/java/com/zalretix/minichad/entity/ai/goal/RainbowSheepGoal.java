package com.zalretix.minichad.entity.ai.goal;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;

/** Runs for as long as the sheep lives and moves its wool to the next dye colour every 10 goal ticks. */
public class RainbowSheepGoal extends Goal {
    private final Sheep sheep;
    private int ticks;

    public RainbowSheepGoal(Sheep sheep) {
        this.sheep = sheep;
    }

    @Override
    public boolean m_8036_() {
        return sheep.m_6084_();
    }

    @Override
    public void m_8037_() {
        if (++ticks % 10 == 0) {
            DyeColor[] colors = DyeColor.values();
            sheep.m_29855_(colors[(sheep.m_29874_().ordinal() + 1) % colors.length]);
        }
    }
}
