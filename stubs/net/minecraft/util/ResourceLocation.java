// Stand-in for Minecraft 1.16.5's net.minecraft.util.ResourceLocation (plain working subset for the ElveTia mod).
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** "ns:path"; without a colon the namespace is "minecraft". */
    public ResourceLocation(String id) {
        // A leading colon gives an empty namespace here, where the game uses minecraft. The game
        // also rejects invalid characters.
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft",
             id.substring(id.indexOf(':') + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
