// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

public final class m3 {
    private m3() {
    }

    public static void a() {
    }
}
