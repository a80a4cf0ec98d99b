// Stand-in for Minecraft's BiomeTags: the biome tags the mod excludes.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    /**
     * The game's class has no such field and takes the biome registry key from Registries.
     */
    public static final ResourceKey<Registry<Biome>> BIOME = ResourceKey.createRegistryKey(new ResourceLocation("worldgen/biome"));
    public static final TagKey<Biome> f_207602_ = create("is_deep_ocean");
    public static final TagKey<Biome> f_207603_ = create("is_ocean");
    public static final TagKey<Biome> f_207604_ = create("is_beach");
    public static final TagKey<Biome> f_207605_ = create("is_river");
    public static final TagKey<Biome> f_207612_ = create("is_nether");
    public static final TagKey<Biome> f_215818_ = create("is_end");

    private static TagKey<Biome> create(String name) {
        return TagKey.m_203882_(BIOME, new ResourceLocation(name));
    }
}
