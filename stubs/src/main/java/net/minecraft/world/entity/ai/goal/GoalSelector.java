// Stand-in for Minecraft's GoalSelector: goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    /**
     * Only stores goals; nothing here ever runs them.
     */
    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    public List<WrappedGoal> getAvailableGoals() {
        return goals;
    }
}
