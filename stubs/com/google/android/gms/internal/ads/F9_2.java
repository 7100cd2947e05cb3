// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class F9_2 {
    public void a(String p0, Object p1) { }
}
