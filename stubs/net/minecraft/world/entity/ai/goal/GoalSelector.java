// Stand-in: Minecraft's GoalSelector: each tick stops goals that may not go on, starts those that can, ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.stream.Stream;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }

    public void m_25373_() {
        List<WrappedGoal> list = new ArrayList<>(goals);
        list.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
        for (WrappedGoal w : list) {
            if (w.m_7620_() && !w.m_8045_()) w.m_8041_();
            else if (!w.m_7620_() && w.m_8036_()) w.m_8056_();
            if (w.m_7620_()) w.m_8037_();
        }
    }
}
