// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public interface r3_2 {
    default void c(com.google.android.gms.internal.ads.s3_2 p0) { }
}
