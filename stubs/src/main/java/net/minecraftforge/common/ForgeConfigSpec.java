// Stand-in for Forge's ForgeConfigSpec: a tree of typed values with defaults, ranges and comments,
// read from a TOML file through night-config. A dotted key splits into nested tables.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> tableComments;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> tableComments) {
        this.values = values;
        this.tableComments = tableComments;
        values.forEach(value -> value.spec = this);
    }

    public boolean isLoaded() {
        return config != null;
    }

    /**
     * Stores the config as given; Forge's also corrects and saves a config that fails the spec
     * before using it.
     */
    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    /**
     * Puts the default where a value is missing, corrects a value that fails its range or
     * validator, and writes every comment. Returns how many values were added or corrected.
     */
    public int correct(CommentedConfig target) {
        // Keys that the spec does not define are left in place here, while Forge's correct removes
        // them.
        int corrected = 0;
        for (ConfigValue<?> value : values) {
            Object current = target.get(value.path);
            if (current == null || !value.test(current)) {
                target.set(value.path, value.correct(current));
                corrected++;
            }
            if (value.comment != null) target.setComment(value.path, value.comment);
        }
        tableComments.forEach(target::setComment);
        return corrected;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> tableComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(Arrays.asList(path.split("\\.")));
            if (comment != null) tableComments.put(List.copyOf(currentPath), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            }
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String path, String range) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.addAll(Arrays.asList(path.split("\\.")));
            ConfigValue<?> added = value;
            added.path = List.copyOf(fullPath);
            added.comment = comment == null ? range : range == null ? comment : comment + "\n" + range;
            comment = null;
            values.add(added);
            return value;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(defaultValue, validator), path, null);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(defaultValue), path, null);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue, min, max), path, "Range: " + min + " ~ " + max);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(defaultValue, min, max), path, "Range: " + min + " ~ " + max);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            // A list that fails the check is replaced whole by its default in this stub; Forge's
            // drops only the bad elements and falls back to the default when none are left.
            return add(new ConfigValue<>(defaultValue, value -> value instanceof List<?> list && list.stream().allMatch(elementValidator)), path, null);
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, build());
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values), Map.copyOf(tableComments));
        }
    }

    public static class ConfigValue<T> {
        private final T defaultValue;
        private final Predicate<Object> validator;
        private List<String> path;
        private String comment;
        private ForgeConfigSpec spec;

        ConfigValue(T defaultValue, Predicate<Object> validator) {
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        public T getDefault() {
            return defaultValue;
        }

        boolean test(Object value) {
            return validator.test(value);
        }

        Object correct(Object value) {
            return defaultValue;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            Object raw = spec.config.get(path);
            return raw == null ? defaultValue : convert(raw);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue, value -> value instanceof Boolean);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, value -> value instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object value) {
            return value instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : getDefault();
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, value -> (value instanceof Integer || value instanceof Long) && ((Number) value).longValue() >= min && ((Number) value).longValue() <= max);
            this.min = min;
            this.max = max;
        }

        @Override
        Object correct(Object value) {
            return value instanceof Number n ? (int) Math.max(min, Math.min(max, n.longValue())) : getDefault();
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }
    }
}
