// Stand-in for Minecraft's CachedOutput: writes a generated file when its content changed.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public interface CachedOutput {
    void writeIfNeeded(Path path, byte[] data) throws IOException;

    CachedOutput NO_CACHE = (path, data) -> {
        if (Files.exists(path) && Arrays.equals(Files.readAllBytes(path), data)) return;
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };
}
