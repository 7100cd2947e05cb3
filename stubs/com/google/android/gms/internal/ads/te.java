// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class te {
    public com.google.android.gms.internal.ads.ViewHost N() { return null; }
    public void b(String p0, Object p1) { }
    public void j0() { }
    public void o1(String p0, Object p1) { }
    public void q1() { }
}
