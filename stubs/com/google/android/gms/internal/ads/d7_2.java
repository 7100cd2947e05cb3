// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class d7_2 {
    public static com.google.android.gms.internal.ads.a7_2 Da = new a7_2(0L);
    public static com.google.android.gms.internal.ads.a7_2 I4 = new a7_2(Boolean.FALSE);
    public static com.google.android.gms.internal.ads.a7_2 J0 = new a7_2(0L);
    public static com.google.android.gms.internal.ads.a7_2 Q4 = new a7_2(Boolean.FALSE);
    public static com.google.android.gms.internal.ads.a7_2 S1 = new a7_2(Boolean.FALSE);
    public static com.google.android.gms.internal.ads.a7_2 ha = new a7_2(Boolean.FALSE);
    public static com.google.android.gms.internal.ads.a7_2 ia = new a7_2(Boolean.FALSE);
    public static com.google.android.gms.internal.ads.a7_2 za = new a7_2(Boolean.FALSE);
    public static void a(Object p0) { }
}
