// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ProjectileUtil {
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float velocity) {
        ItemStack pickup = arrowStack.m_41777_();
        pickup.m_41764_(1);
        return new Arrow(shooter.m_9236_(), shooter, pickup);
    }
}
