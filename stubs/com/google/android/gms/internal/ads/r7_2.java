// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class r7_2 {
    public static com.google.android.gms.internal.ads.C7_2 d = new C7_2("googleads.g.doubleclick.net");
}
