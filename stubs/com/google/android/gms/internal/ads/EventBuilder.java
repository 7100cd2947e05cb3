// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class EventBuilder {
    public Object b(Object p0, Object p1, boolean p2, String p3, String p4, Object p5) { return null; }
}
