// Stand-in for Minecraft's DataGenerator: the providers to run into one output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    /**
     * Takes only the folder, while the game's constructor also takes a version and an
     * always-generate flag.
     */
    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public List<DataProvider> getProviders() {
        return providers;
    }
}
