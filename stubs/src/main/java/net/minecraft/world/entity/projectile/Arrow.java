// Stand-in for Minecraft's Arrow: an arrow made from an arrow stack.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final ItemStack pickup;

    public Arrow(Level level, LivingEntity shooter, ItemStack pickup) {
        super(EntityType.ARROW, level, shooter);
        this.pickup = pickup;
    }

    public ItemStack getPickupItem() {
        return pickup;
    }
}
