// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Hc {
    public Object D;
    public static void J(Object p0, String p1) { }
}
