// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class ju {
    public static android.os.Handler i;
    public static java.lang.Runnable k;
    public static void b() { }
}
