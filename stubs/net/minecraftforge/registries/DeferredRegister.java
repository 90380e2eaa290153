// Stand-in for Forge 36's net.minecraftforge.registries.DeferredRegister (entries created when their registry event fires).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (seenRegisterEvent) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        RegistryObject<I> ro = new RegistryObject<>(new ResourceLocation(modid, name));
        // Unlike Forge, which throws when the same name is registered twice, this stub makes no
        // duplicate check.
        entries.put(ro, supplier);
        return ro;
    }

    public void register(IEventBus bus) {
        bus.register(new Object() {
            @SubscribeEvent
            public void onRegister(RegistryEvent.Register<?> event) { addEntries(event); }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void addEntries(RegistryEvent.Register<?> event) {
        if (event.getGenericType() != registry.getRegistrySuperType()) return;
        seenRegisterEvent = true;
        IForgeRegistry<T> target = (IForgeRegistry<T>) event.getRegistry();
        for (Map.Entry<RegistryObject<?>, Supplier<? extends T>> e : entries.entrySet()) {
            T value = e.getValue().get();
            ResourceLocation id = e.getKey().getId();
            // Only ForgeRegistryEntry values get their name set here, whereas Forge names every
            // entry it registers.
            if (value instanceof ForgeRegistryEntry<?> fe) fe.setRegistryName(id);
            target.register(id, value);
            ((RegistryObject) e.getKey()).updateReference(value);
        }
    }
}
