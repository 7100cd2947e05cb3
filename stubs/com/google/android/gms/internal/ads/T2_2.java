// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class T2_2 {
    public Object d;
    public Object e;
    public void f() { }
    public void g() { }
}
