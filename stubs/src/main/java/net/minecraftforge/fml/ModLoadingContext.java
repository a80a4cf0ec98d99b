// Stand-in for Forge's ModLoadingContext: the mod being constructed and the configs it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * Forge keeps one context per loading thread; this stub shares a single instance across the
     * process, with the active mod id starting as "minecraft".
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();
    private String activeModId = "minecraft";

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void setActiveModId(String modId) {
        activeModId = modId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, activeModId));
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }
}
