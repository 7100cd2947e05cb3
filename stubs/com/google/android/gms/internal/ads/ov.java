// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class ov implements Runnable {
    public ov(Object p0, int p1, Object p2) {
    }
    public void run() { }
}
