// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class fp {
    public byte[] a;
    public int b;
    public int c;
    public void e(Object p0, int p1, int p2) { }
    public void f(int p0) { }
    public void g(int p0, byte[] p1) { }
    public void i(int p0) { }
    public void j(int p0) { }
    public int n() { return 0; }
    public int q() { return 0; }
    public int v() { return 0; }
    public int z() { return 0; }
}
