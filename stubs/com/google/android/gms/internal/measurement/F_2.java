// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

/** A script command; its string form is its name. */
public class F_2 {
    public final String name;

    public F_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
