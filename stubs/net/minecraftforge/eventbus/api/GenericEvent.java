// Stand-in for Forge EventBus's net.minecraftforge.eventbus.api.GenericEvent (an event about one type, e.g. a registry's).
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
    private final Class<?> type;

    public GenericEvent(Class<?> type) { this.type = type; }

    public Class<?> getGenericType() { return type; }
}
