// Stand-in for Minecraft's RangedBowAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    public final int attackIntervalMin;
    public final float attackRadius;

    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        // Mob and speed modifier are ignored.
        this.attackIntervalMin = attackIntervalMin;
        this.attackRadius = attackRadius;
    }
}
