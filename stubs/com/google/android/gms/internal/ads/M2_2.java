// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class M2_2 {
    public static long c(Object p0) { return 0; }
    public static long d(Object p0) { return -9223372036854775807L; }
}
