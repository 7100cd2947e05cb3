// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class B_2 {
    public static void W(String p0, boolean p1) { }

    public static void q(String message, Throwable error) { }

    public static adclient.ErrorInfo m(Throwable p0) { return new adclient.ErrorInfo(); }
}
