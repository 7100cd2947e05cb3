// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Zd {
    public static void i(Object p0, Object p1) { }
}
