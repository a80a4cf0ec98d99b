// Stand-in for Minecraft's Entity: type, level, position and random source.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    public RandomSource f_19796_ = RandomSource.create();
    private double x;
    private double y;
    private double z;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + type.getHeight() * scale;
    }

    public double m_20188_() {
        // Fixed at 85% of height; Minecraft uses each entity's eye height.
        return y + type.getHeight() * 0.85D;
    }

    public double distanceToSqr(double toX, double toY, double toZ) {
        return (x - toX) * (x - toX) + (y - toY) * (y - toY) + (z - toZ) * (z - toZ);
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Only records the sound; volume and pitch are ignored.
        level.sounds.add(sound);
    }

    /**
     * Empty: plays no step sound.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }
}
