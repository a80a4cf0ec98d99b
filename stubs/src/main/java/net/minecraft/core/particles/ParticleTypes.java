// Stand-in for Minecraft's ParticleTypes: the two particles the grindstone shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123762_ = new Simple();
    public static final ParticleOptions f_123809_ = new Simple();

    public record Simple() implements ParticleOptions {
    }
}
