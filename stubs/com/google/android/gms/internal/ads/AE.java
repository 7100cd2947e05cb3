// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class AE {
    public int f;
    public int h;
}
