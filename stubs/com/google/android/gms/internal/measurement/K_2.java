// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

/** A script evaluation failed. */
public class K_2 extends Exception {
    public K_2(String message) {
        super(message);
    }
}
