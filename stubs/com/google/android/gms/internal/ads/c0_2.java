// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class c0_2 {
    public static boolean g(Object p0, byte[] p1) { return false; }
}
