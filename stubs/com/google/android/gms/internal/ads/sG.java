// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class sG {
    public static Object a0;
    public static java.util.concurrent.ExecutorService b0;
    public static int c0;
}
