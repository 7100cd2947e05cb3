// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public interface Ie {
    default void n(String p0, int p1, String p2, boolean p3) { }
}
