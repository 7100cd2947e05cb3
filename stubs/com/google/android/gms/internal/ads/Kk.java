// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Kk {
    public Kk(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, int p8) {
    }
}
