// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class wb {
    public wb(Object p0, Object p1) {
    }
    public void f(Object p0) { }
}
