// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** Evaluates a group of script commands. */
public class t_2 {
    public final ArrayList a = new ArrayList();

    public o_2 b(String name, Object scope, ArrayList args) {
        return null;
    }
}
