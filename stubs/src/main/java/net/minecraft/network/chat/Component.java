// Stand-in for Minecraft's Component: literal or translatable text with a style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }

    Style m_7383_();

    List<Component> getSiblings();

    /** The text of this component alone, without its siblings. */
    String contentsString();

    MutableComponent m_6881_();

    default String getString() {
        StringBuilder text = new StringBuilder(contentsString());
        getSiblings().forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
