// Stand-in for a media player (ExoPlayer/media3) library type.
package util;

public class ThreadChecker {
    public static boolean isMainThread() { return false; }
}
