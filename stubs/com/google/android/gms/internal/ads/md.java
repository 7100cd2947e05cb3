// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class md {
    public void b(Object p0) { }
    public void c(Object p0) { }
}
