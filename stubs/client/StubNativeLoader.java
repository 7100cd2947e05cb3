// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package client;

public class StubNativeLoader {
    public com.google.android.gms.internal.ads.x9 listener;
}
