// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adevents;

public class AdEventBridge {
    public com.google.android.gms.internal.ads.F9_2 listener;
}
