/*
 * Forge mod entry point that wires all content registration to the mod event bus during
 * construction. The constructor adds the common-setup listener, hands the mod bus to each deferred
 * register, registers this instance on the global Forge bus and registers the server config spec.
 * Static helpers give other classes the mod's config directory and a shared logger.
 */
package net.eldetro.bojarskythings;

import com.mojang.logging.LogUtils;

import java.io.File;

import net.eldetro.bojarskythings.block.ModBlocks;
import net.eldetro.bojarskythings.blockentity.ModBlockEntities;
import net.eldetro.bojarskythings.config.MobConfig;
import net.eldetro.bojarskythings.effects.ModEffects;
import net.eldetro.bojarskythings.enchantment.ModEnchantments;
import net.eldetro.bojarskythings.entity.ModEntities;
import net.eldetro.bojarskythings.event.ModBusEvents;
import net.eldetro.bojarskythings.items.ModCreativeTabs;
import net.eldetro.bojarskythings.items.ModItems;
import net.eldetro.bojarskythings.screen.ModMenuTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

@Mod(EldetroThings.MOD_ID) // This annotation tells Forge this is your main mod class
public class EldetroThings {
    public static final String MOD_ID = "bojarskythings";
    private static final Logger LOGGER = LogUtils.getLogger();

    public EldetroThings() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register your ModEffects, ModItems, ModBlocks etc.
        ModEffects.register();
        // Each register call attaches a deferred register to the mod bus, so its entries are
        // created when the registry events fire; this must happen in the constructor, before those
        // events run.
        ModEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        // Register the biome modifiers (via ModBusEvents).
        ModBusEvents.BIOME_MODIFIERS.register(modEventBus);

        // Register for Forge Events on the main Forge event bus
        MinecraftForge.EVENT_BUS.register(this);

        // Register the server-side mod configuration with Forge.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, MobConfig.SERVER_SPEC);

        LOGGER.info("EldetroThings Mod Initializing...");
    }

    /**
     * Runs once registries are populated; it only logs, through getLogger, the same logger the
     * constructor uses.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        getLogger().info("!!! BOJARSKYTHINGS ENABLED - Common Setup !!!");
    }

    /**
     * Resolves the config root plus the mod id subfolder and creates it if absent. If mkdirs
     * fails, only an error is logged and the same File is still returned, so callers may get a
     * directory that does not exist.
     */
    public static File getModConfigDirectory() {
        File configPath = FMLPaths.CONFIGDIR.get().toFile();
        File modConfigDir = new File(configPath, MOD_ID);

        if (!modConfigDir.exists()) {
            if (!modConfigDir.mkdirs()) {
                LOGGER.error("Could not create {} config directory: {}", MOD_ID, modConfigDir.getAbsolutePath());
            } else {
                LOGGER.info("Created {} config directory: {}", MOD_ID, modConfigDir.getAbsolutePath());
            }
        }
        return modConfigDir;
    }
    /**
     * Lets other classes log through this class's logger.
     */
    public static Logger getLogger() {
        return LOGGER;
    }
}
