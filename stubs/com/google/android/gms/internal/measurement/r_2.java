// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** A script call: a command name and its arguments. */
public class r_2 implements o_2 {
    public final String B;
    public final ArrayList C;

    public r_2(String name, ArrayList args) {
        this.B = name;
        this.C = args;
    }
}
