// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

/** A per-app script config. */
public class T0_2 {
    public int r() {
        return 0;
    }
}
