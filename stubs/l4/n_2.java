// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package l4;

import java.util.concurrent.Executor;

// A task that never completes.
public class n_2 {
    public boolean i() { return false; }

    public Object g() { return null; }

    public n_2 j(Executor executor, a_2 continuation) { return this; }
}
