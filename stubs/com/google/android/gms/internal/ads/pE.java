// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class pE {
    public static com.google.android.gms.internal.ads.pE b(Object p0) { return null; }
}
