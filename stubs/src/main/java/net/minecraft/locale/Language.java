// Stand-in for Minecraft's Language: English texts from every assets/<namespace>/lang/en_us.json
// found on the class path.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    /**
     * Reads the English file of every namespace found in folder class-path roots and skips roots
     * inside jars. The game's default instance reads only its own en_us.json, and the client swaps
     * in the selected language.
     */
    private Language() {
        try {
            ClassLoader loader = Language.class.getClassLoader();
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                File[] namespaces = "file".equals(root.getProtocol()) ? new File(root.toURI()).listFiles() : null;
                for (File namespace : namespaces == null ? new File[0] : namespaces) {
                    URL lang = loader.getResource("assets/" + namespace.getName() + "/lang/en_us.json");
                    if (lang == null) continue;
                    try (InputStreamReader reader = new InputStreamReader(lang.openStream(), StandardCharsets.UTF_8)) {
                        Map<String, String> read = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
                        texts.putAll(read);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
