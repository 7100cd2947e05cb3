// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package r2;

import g2.v_2;

// A future settled by a work operation's result.
public class j {
    public void j(v_2 success) {
    }

    public void k(Throwable failure) {
    }
}
