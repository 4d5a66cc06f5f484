// Stand-in for Minecraft 1.20.1 net.minecraft.util.Identifier (class_2960): only what the mod and host call.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace, path;

    /**
     * Accepts any characters; Minecraft rejects invalid namespaces and paths.
     */
    public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public class_2960(String id) {
        int i = id.indexOf(':');
        namespace = i < 0 ? "minecraft" : id.substring(0, i);
        path = id.substring(i + 1);
    }

    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    /**
     * Orders by the whole string; Minecraft compares paths first, then namespaces.
     */
    @Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
