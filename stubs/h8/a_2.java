// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package h8;

import java.util.concurrent.atomic.AtomicReference;

import e8.b_2;

public class a_2 {
    // Sets the disposable once; a second set is refused.
    public static boolean e(AtomicReference reference, b_2 disposable) {
        return reference.compareAndSet(null, disposable);
    }
}
