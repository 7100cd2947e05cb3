// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class in {
    public Object B;
    public boolean C;
    public Object H;
    public Object J;
    public void d() { }
}
