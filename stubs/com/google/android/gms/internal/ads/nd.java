// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public interface nd {
    default void b(com.google.android.gms.internal.ads.Gq p0, com.google.android.gms.internal.ads.z_2 p1, com.google.android.gms.internal.ads.T2_2 p2) { }
    default void c(com.google.android.gms.internal.ads.fp p0) { }
}
