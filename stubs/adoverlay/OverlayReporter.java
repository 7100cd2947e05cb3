// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adoverlay;

public class OverlayReporter {
    public Object active;
    public Object overlayId;
    public Object overlayTag;
    public void sendEvent(String p0, Object p1) { }
}
