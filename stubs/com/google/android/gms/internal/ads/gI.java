// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class gI {
    public gI(int p0, Object p1, int p2, Object p3, int p4, boolean p5) {
    }
}
