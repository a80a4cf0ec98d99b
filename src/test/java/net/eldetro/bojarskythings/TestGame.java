package net.eldetro.bojarskythings;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.Launcher;

/**
 * Boots the mod once per test run through the launcher, in client mode, in a fresh game folder.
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
}
