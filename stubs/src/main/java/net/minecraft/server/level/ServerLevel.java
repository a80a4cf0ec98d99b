// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel() {
        super(false);
    }

    /** Sends particles to the players: kept in the level's list, and the players in it counted. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(particle);
        return (int) getEntities().stream().filter(entity -> entity instanceof ServerPlayer).count();
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }
}
