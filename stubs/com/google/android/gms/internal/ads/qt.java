// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class qt {
    public boolean l() { return false; }
    public void n(Object p0) { }
    public void o(boolean p0) { }
}
