// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class rE {
    public static com.google.android.gms.internal.ads.rE a(Object p0) { return null; }
    public static com.google.android.gms.internal.ads.rE b(String p0) { return null; }
}
