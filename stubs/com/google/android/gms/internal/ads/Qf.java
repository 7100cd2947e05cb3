// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Qf {
    public Qf(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int p6) {
    }
}
