// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package Z8;

public final class ViewInflater {
    // Rejects a registered creator of the wrong shape; every value passes here.
    public static void r(Object creator) {
    }
}
