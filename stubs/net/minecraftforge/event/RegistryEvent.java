// Stand-in for Forge 36's net.minecraftforge.event.RegistryEvent (fired on the mod bus once per registry to fill it).
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
    public RegistryEvent(Class<?> type) { super(type); }

    public static class Register<T> extends RegistryEvent<T> {
        private final ResourceLocation name;
        private final IForgeRegistry<T> registry;

        public Register(ResourceLocation name, IForgeRegistry<T> registry) {
            super(registry.getRegistrySuperType());
            this.name = name;
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() { return registry; }
        public ResourceLocation getName() { return name; }
    }
}
