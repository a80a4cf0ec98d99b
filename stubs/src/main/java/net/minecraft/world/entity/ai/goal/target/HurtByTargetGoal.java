// Stand-in for Minecraft's HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private boolean alertSameType;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        // Ignores the given classes; only sets the flag.
        alertSameType = true;
        return this;
    }

    public boolean alertsOthers() {
        return alertSameType;
    }
}
