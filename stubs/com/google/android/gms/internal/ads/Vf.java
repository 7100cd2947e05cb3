// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Vf {
    public Object F;
    public Object G;
    public com.google.android.gms.internal.ads.EventBuilder H;
    public com.google.android.gms.internal.ads.EventSink I;
    public Object h() { return null; }
}
