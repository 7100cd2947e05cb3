// Stand-in for a media player (ExoPlayer/media3) library type.
package mediautil;

public class AppLog {
    public static void error(String p0, String p1, Exception p2) {}
    public static void warn(String p0, String p1, Throwable p2) {}
    public static void error(String p0, String p1, Throwable p2) {}
}
