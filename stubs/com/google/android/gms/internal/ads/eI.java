// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public interface eI {
    default com.google.android.gms.internal.ads.yw s(int p0, com.google.android.gms.internal.ads.ce p1, int[] p2) { return null; }
}
