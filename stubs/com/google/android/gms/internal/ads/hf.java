// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class hf {
    public Object B;
    public Object c;
    public Object j;
    public com.google.android.gms.internal.ads.pE k0;
    public Object l0;
    public Object x;
    public int z;
}
