// Stand-in for a media player (ExoPlayer/media3) library type.
package format;

public class ViewInflater {
    public static void r(Object p0) {}
    public static String buildHtml(String p0, String p1, String p2) { return p0 + p1 + p2; }
}
