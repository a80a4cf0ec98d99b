// Stand-in for Forge's Tags: the void biome tag.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class Tags {
    public static class Biomes {
        public static final TagKey<Biome> IS_VOID = TagKey.m_203882_(BiomeTags.BIOME, new ResourceLocation("forge", "is_void"));
    }
}
