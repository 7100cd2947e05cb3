// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class kt {
    public kt(Object p0, int p1) {
    }
}
