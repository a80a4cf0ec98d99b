// Stand-in for Forge's mod loader: the start. It does Forge's part in loading one mod and no more.
// Modes: client (default), server, data [folder]. Tests boot the mod through boot() too.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger("Launcher");
    private static final List<String> STAND_IN_PACKAGES = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "net/eldetro/bojarskyauthclient/");
    private static IEventBus modBus;
    private static String modId;

    public static void main(String[] args) throws Exception {
        String mode = args.length > 0 ? args[0] : "client";
        Path gameDir = Path.of("run");
        switch (mode) {
            case "client" -> boot(Dist.CLIENT, gameDir);
            case "server" -> boot(Dist.DEDICATED_SERVER, gameDir);
            case "data" -> runData(gameDir, Path.of(args.length > 1 ? args[1] : "src/generated/resources"));
            default -> throw new IllegalArgumentException("Unknown mode " + mode + "; use client, server or data [folder]");
        }
        LOGGER.info("Mod {} loaded in {} mode", modId, mode);
    }

    /** Loads the mod once per process for the given side; later calls return the same mod bus. */
    public static synchronized IEventBus boot(Dist dist, Path gameDir) throws Exception {
        if (modBus != null) return modBus;
        load(dist, gameDir);
        ParallelDispatchEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        // Enqueued work runs here on the calling thread right after the post, and the futures
        // enqueueWork handed out are never completed, whereas Forge completes each one once its
        // work has run.
        common.runEnqueuedWork();
        if (dist == Dist.CLIENT) {
            ParallelDispatchEvent client = new FMLClientSetupEvent();
            modBus.post(client);
            client.runEnqueuedWork();
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        loadServerConfigs(gameDir);
        return modBus;
    }

    /** Loads the mod (without setup) if needed, then runs every data provider into the folder. */
    public static synchronized void runData(Path gameDir, Path output) throws Exception {
        if (modBus == null) load(Dist.CLIENT, gameDir);
        DataGenerator generator = new DataGenerator(output);
        modBus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new HolderLookup.Provider() { })));
        for (DataProvider provider : generator.getProviders()) {
            provider.run(CachedOutput.NO_CACHE).join();
            LOGGER.info("Ran data provider {} into {}", provider.m_6055_(), output);
        }
    }

    /** Loads each SERVER config from serverconfig/, writing defaults and comments and correcting values. */
    public static void loadServerConfigs(Path gameDir) throws Exception {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            if (config.type() != ModConfig.Type.SERVER) continue;
            // Forge reads server configs from the world save's serverconfig folder when a server
            // starts; this launcher reads them from the game folder at boot, on the client side
            // too.
            Path file = gameDir.resolve("serverconfig").resolve(config.getFileName());
            Files.createDirectories(file.getParent());
            CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
            data.load();
            int corrected = config.spec().correct(data);
            if (corrected > 0) data.save();
            data.close();
            config.spec().setConfig(data);
            LOGGER.info("Loaded config {} ({} values written or corrected)", file, corrected);
        }
    }

    private static void load(Dist dist, Path gameDir) throws Exception {
        FMLPaths.setGameDir(gameDir);
        Class.forName(Items.class.getName());
        Class.forName(Blocks.class.getName());
        Class.forName(Attributes.class.getName());
        Class.forName(MobEffects.class.getName());

        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        Config metadata;
        try (InputStreamReader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
            metadata = new TomlParser().parse(reader);
        }
        List<Config> mods = metadata.get("mods");
        // Only the first [[mods]] entry is loaded, where Forge loads every mod a mods.toml
        // declares.
        modId = mods.get(0).get("modId");

        List<Class<?>> classes = scanModClasses(Path.of(toml.toURI()).getParent().getParent());
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && modId.equals(c.getAnnotation(Mod.class).value()))
                .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class has the id " + modId + " that mods.toml declares"));

        modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        ModLoadingContext.get().setActiveModId(modId);
        LOGGER.info("Constructing mod {} ({})", modId, modClass.getName());
        modClass.getDeclaredConstructor().newInstance();

        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber left with the default empty modid is skipped, whereas Forge applies it
            // to the mod whose classes contain it.
            if (annotation == null || !modId.equals(annotation.modid()) || !List.of(annotation.value()).contains(dist)) continue;
            (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            LOGGER.info("Registered {} on the {} bus", subscriber.getName(), annotation.bus());
        }

        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            Set<ResourceLocation> before = new HashSet<>(registry.getKeys());
            modBus.post(new RegisterEvent(registry));
            for (ResourceLocation id : registry.getKeys()) {
                if (!before.contains(id) && modId.equals(id.m_135827_())) {
                    LOGGER.info("Registered {} {}", registry.getRegistryKey().location(), id);
                }
            }
        }
    }

    private static List<Class<?>> scanModClasses(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (STAND_IN_PACKAGES.stream().anyMatch(name::startsWith)) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
            }
        }
        return classes;
    }
}
