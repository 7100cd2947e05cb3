// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/** Event state of an evaluation: original, edited and created events. */
public class c_2 {
    public d_2 a;
    public d_2 b;
    public final ArrayList c = new ArrayList();
}
