// Stand-in for Minecraft 1.16.5's net.minecraft.tags.Tag (plain working subset for the ElveTia mod).
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** A named set of elements; the vanilla elements add themselves where they are created (Blocks, Fluids). */
public class Tag<T> implements ITag.INamedTag<T> {
    private final ResourceLocation name;
    private final Set<T> elements = new LinkedHashSet<>();

    public Tag(ResourceLocation name) { this.name = name; }

    @SafeVarargs
    public final void add(T... values) { for (T v : values) elements.add(v); }

    @Override
    public boolean func_230235_a_(T element) { return elements.contains(element); }

    @Override
    public List<T> func_230236_b_() { return new ArrayList<>(elements); }

    @Override
    public ResourceLocation func_230234_a_() { return name; }

    @Override
    public String toString() { return "#" + name; }
}
