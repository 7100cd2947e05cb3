// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Ms {
    public Object b(Object p0, Object p1, Object p2) throws Fs { return null; }
}
