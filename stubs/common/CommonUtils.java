// Stand-in for the YouTube player library's load-or-cue helper: the stand-in player loads nothing.
package common;

import web.WebViewPlayer;

public final class CommonUtils {

    public static void logWarning(String message) {
    }

    public static void logInfo(String message) {
    }

    /**
     * Empty here; the library helper loads or cues the video.
     */
    public static void loadOrCueVideo(WebViewPlayer player, boolean canPlay, String videoId, float startSeconds) {
    }
}
