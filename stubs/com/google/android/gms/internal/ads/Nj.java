// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Nj {
    public void u(Object p0, Object p1) { }
}
