package net.eldetro.bojarskythings;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Map;
import java.util.function.Supplier;

import net.eldetro.bojarskythings.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Boots the mod once per test run through the launcher, in client mode, in a fresh game folder,
 * and makes what the tests share.
 */
public final class TestGame {
    private static Path gameDir;

    private TestGame() {
    }

    public static synchronized Path boot() {
        try {
            if (gameDir == null) {
                gameDir = Files.createTempDirectory("bojarskythings-game");
                Launcher.boot(Dist.CLIENT, gameDir);
            }
            return gameDir;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an item of another mod under tfc:path, as that mod would, once per run. */
    public static synchronized Item tfc(String path, Supplier<Item> maker) {
        ResourceLocation id = new ResourceLocation("tfc", path);
        if (!ForgeRegistries.ITEMS.containsKey(id)) ForgeRegistries.ITEMS.register(id, maker.get());
        return ForgeRegistries.ITEMS.getValue(id);
    }

    /** The copper sword of tfc, as every test makes it. */
    public static Item copperSword() {
        return tfc("metal/sword/copper", () -> new SwordItem(6.0F, -2.4F, new Item.Properties().m_41503_(200)));
    }

    public static BlockPos placeGrindstone(Level level, BlockPos pos) {
        level.m_7731_(pos, ModBlocks.MOD_GRINDSTONE.get().m_49966_(), 3);
        return pos;
    }

    /** Sets the values in the server config file and reloads it, runs the body, then restores the defaults. */
    public static void withConfig(Map<String, Object> values, Runnable body) throws Exception {
        Path file = boot().resolve("serverconfig/bojarskythings-server.toml");
        CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build();
        config.load();
        values.forEach(config::set);
        config.save();
        try {
            Launcher.loadServerConfigs(gameDir);
            body.run();
        } finally {
            Files.delete(file);
            Launcher.loadServerConfigs(gameDir);
        }
    }

    /** A random source that answers with the given values in turn, then 0. */
    public static RandomSource rolls(double... values) {
        Deque<Double> queue = new ArrayDeque<>(Arrays.stream(values).boxed().toList());
        return new RandomSource() {
            public double m_188500_() { return queue.isEmpty() ? 0 : queue.poll(); }
            public float m_188501_() { return (float) m_188500_(); }
            public int m_188503_(int bound) { return (int) m_188500_(); }
        };
    }
}
