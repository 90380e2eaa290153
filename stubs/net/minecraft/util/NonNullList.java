// Stand-in for Minecraft 1.16.5's net.minecraft.util.NonNullList (plain working subset for the ElveTia mod).
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** A list that refuses null elements. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;

    protected NonNullList(List<E> delegate) { this.delegate = delegate; }

    /** create: an empty growable list. */
    public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(new ArrayList<>()); }

    /** withSize: a fixed-size list filled with the given element. */
    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Object[] items = new Object[size];
        Arrays.fill(items, Objects.requireNonNull(fill));
        return new NonNullList<>((List<E>) Arrays.asList(items));
    }

    @Override public E get(int index) { return delegate.get(index); }
    @Override public E set(int index, E e) { return delegate.set(index, Objects.requireNonNull(e)); }
    @Override public void add(int index, E e) { delegate.add(index, Objects.requireNonNull(e)); }
    @Override public E remove(int index) { return delegate.remove(index); }
    @Override public int size() { return delegate.size(); }
}
