// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class P0_2 {
    public int B;
    public int C;
    public Object D;
    public P0_2(int p0) {
    }
}
