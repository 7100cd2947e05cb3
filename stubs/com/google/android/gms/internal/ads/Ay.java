// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Ay {
    public Ay(Object p0, int p1, int p2, boolean p3, Object p4) {
    }
}
