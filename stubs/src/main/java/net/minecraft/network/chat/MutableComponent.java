// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** The translation key, or null for literal text. */
    public String getKey() {
        return key;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * Replaces the whole style with the colour, while the game merges the formatting into the
     * existing style.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = new Style(TextColor.m_131270_(formatting));
        return this;
    }

    @Override
    public Style m_7383_() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public String contentsString() {
        if (key == null) return text;
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            resolved[i] = args[i] instanceof Component component ? component.getString() : args[i];
        }
        try {
            // Every String.format conversion is honoured here, while the game's translation
            // accepts only %s, %n$s and %% forms.
            return String.format(Language.getInstance().getOrDefault(key), resolved);
        } catch (java.util.IllegalFormatException e) {
            return key;
        }
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String toString() {
        return getString();
    }
}
