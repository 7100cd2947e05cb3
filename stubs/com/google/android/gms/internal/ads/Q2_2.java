// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Q2_2 {
    public Q2_2(Object p0) {
    }
}
