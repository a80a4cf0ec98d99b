// Stand-in for Forge's LazyOptional: a value made on first use, until it is invalidated.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) {
        return new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return new LazyOptional<>(null);
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    public Optional<T> resolve() {
        if (supplier == null) return Optional.empty();
        if (value == null) value = supplier.get();
        return Optional.of(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        resolve().ifPresent(consumer);
    }

    /**
     * Only forgets the value; Forge's also notifies the listeners added to it.
     */
    public void invalidate() {
        supplier = null;
        value = null;
    }
}
