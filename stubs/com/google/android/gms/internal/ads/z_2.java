// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class z_2 {
    public com.google.android.gms.internal.ads.P_2 t(Object p0, int p1) { return null; }
}
