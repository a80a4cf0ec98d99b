// Stand-in for Minecraft's Holder: a registry value with its key and tags.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    Optional<ResourceKey<T>> m_203543_();

    boolean m_203656_(TagKey<T> tag);

    /** A holder with an optional key and a set of tags. */
    record Reference<T>(ResourceKey<T> key, T get, Set<TagKey<T>> tags) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> m_203543_() {
            return Optional.ofNullable(key);
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return tags.contains(tag);
        }
    }
}
