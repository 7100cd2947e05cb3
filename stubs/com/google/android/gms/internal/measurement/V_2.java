// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

public final class V_2 {
    private V_2() {
    }

    /** Checks that the scope is set. */
    public static void g(Object scope) {
        if (scope == null) {
            throw new NullPointerException();
        }
    }
}
