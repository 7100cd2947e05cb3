// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

public final class W3_2 {
    private W3_2() {
    }

    public static void a() {
    }
}
