// Stand-in for Minecraft's AbstractArrow. It does not fly: shoot records the direction and
// spread it was given.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    public double shotX;
    public double shotY;
    public double shotZ;
    public float inaccuracy;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, LivingEntity shooter) {
        super(type, level, shooter);
        setPos(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        this.shotX = x;
        this.shotY = y;
        this.shotZ = z;
        this.inaccuracy = inaccuracy;
    }
}
