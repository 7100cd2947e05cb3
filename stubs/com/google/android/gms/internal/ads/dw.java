// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class dw {
    public static java.util.Spliterator o(Object p0) { return null; }
}
