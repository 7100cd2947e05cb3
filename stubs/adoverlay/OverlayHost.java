// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adoverlay;

public class OverlayHost {
    public com.google.android.gms.internal.ads.te content;
}
