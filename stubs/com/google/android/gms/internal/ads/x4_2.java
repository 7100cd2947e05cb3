// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class x4_2 {
    public x4_2(Object p0, int p1) {
    }
}
