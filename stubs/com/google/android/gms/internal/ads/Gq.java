// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Gq {
    public long b(long p0) { return 0; }
}
