// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class wv {
    public static future.ListenableFuture d0(Object p0, long p1, Object p2, Object p3) { return null; }
    public static boolean n(String p0) { return false; }
}
