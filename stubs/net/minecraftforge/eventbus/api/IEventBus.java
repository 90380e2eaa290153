// Stand-in for Forge EventBus's net.minecraftforge.eventbus.api.IEventBus (plain working subset for the ElveTia mod).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object: its public instance @SubscribeEvent methods; a Class: its public static ones. */
    void register(Object target);

    /** The event type is read from the consumer's generic type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** Calls every listener of the event's type in priority order; returns true when the event ended cancelled. */
    boolean post(Event event);
}
