// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public interface r_2 {
    default void f() { }
    default com.google.android.gms.internal.ads.q_2 g(com.google.android.gms.internal.ads.t_2 p0, long p1) { return null; }
}
