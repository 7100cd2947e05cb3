// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package u;

// A sparse array of longs to values; deleted slots hold F until compaction.
public class h_2 {
    public static final Object F = new Object();

    public boolean B;
    public Object[] D = new Object[0];

    public int g() { return 0; }

    public Object h(int index) { return D[index]; }
}
