// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class z3_2 {
    public long a;
    public int b;
    public Object c;
    public Object d;
}
