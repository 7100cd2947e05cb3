// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class lv {
    public com.google.android.gms.internal.ads.OverlayConnection a;
    public String b;
    public static com.google.android.gms.internal.ads.OverlayLog c;
}
