// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Ge {
    public void A(Object p0, Object p1, int p2) { }
}
