// Stand-in for Forge's BiomeModifier.
package net.minecraftforge.common.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface BiomeModifier {
    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    Codec<? extends BiomeModifier> codec();

    /**
     * Forge's also has BEFORE_EVERYTHING, REMOVE and AFTER_EVERYTHING.
     */
    enum Phase { ADD, MODIFY }
}
