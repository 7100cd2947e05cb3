// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class q_2 {
    public com.google.android.gms.internal.ads.q_2 d;
    public q_2(int p0, long p1, long p2) {
    }
}
