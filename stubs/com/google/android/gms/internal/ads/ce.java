// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class ce {
    public int a;
    public l0_2[] d;
}
