// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.fragment.app;

// A fragment manager's pending-operations runner.
public class I_2 {
    public boolean y(boolean force) { return false; }
}
