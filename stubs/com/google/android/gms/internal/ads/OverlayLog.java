// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class OverlayLog {
    public void c(Object p0, String p1, Object[] p2) { }
}
