// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

/** The event evaluator: applies no rules. */
public class w_2 {
    public final c_2 c = new c_2();

    public boolean b(d_2 event) throws K_2 {
        return false;
    }
}
