// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ProjectileUtil {
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float velocity) {
        // Ignores stack and velocity.
        return new Arrow(shooter.m_9236_(), shooter);
    }
}
