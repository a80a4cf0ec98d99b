// Stand-in for Minecraft's RandomSource, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    static RandomSource create() {
        Random random = new Random();
        return new RandomSource() {
            public double m_188500_() { return random.nextDouble(); }
            public float m_188501_() { return random.nextFloat(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
        };
    }
}
