// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class G_2 {
    public Object D;
    public Object a;
    public Object d;
    public Object e;
    public Object n;
    public void f(String p0) { }
}
