// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class jw {
    public static com.google.android.gms.internal.ads.yw t(int p0, Object[] p1) { return null; }
}
