// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class l0_2 {
    public Object E;
    public Object d;
    public Object e;
    public String m;
    public Object o;
    public int r;
    public int s;
    public l0_2(Object p0) {
    }

    // Pixel count, or -1 when the size is unknown.
    public int a() { return r > 0 && s > 0 ? r * s : -1; }
}
