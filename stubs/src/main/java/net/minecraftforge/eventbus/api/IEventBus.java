// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is read from the listener's generic signature. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer);

    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    boolean post(Event event);
}
