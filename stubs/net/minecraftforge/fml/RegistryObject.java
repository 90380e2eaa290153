// Stand-in for Forge 36's net.minecraftforge.fml.RegistryObject (a reference filled once its entry is registered).
package net.minecraftforge.fml;

import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    public RegistryObject(ResourceLocation name) { this.name = name; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }

    public ResourceLocation getId() { return name; }

    /** Host-side (DeferredRegister): the registered object. */
    public void updateReference(T value) { this.value = value; }
}
