// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

// A timestamp search result.
public class q_2 {
    public static final q_2 d = new q_2(-3, -9223372036854775807L, -1);

    public q_2(int p0, long p1, long p2) {
    }
}
