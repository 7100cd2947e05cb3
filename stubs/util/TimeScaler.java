// Stand-in for the media player library's Util: sdk level, user agent, content type of a uri, time units.
package util;


import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public final class TimeScaler {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private TimeScaler() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        // The tag after the Android release is fixed text here, whereas the media3 Util ends the
        // string with the library's own version tag.
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.0";
    }

    /** 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other (progressive). */
    public static int inferContentType(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equalsIgnoreCase("rtsp")) return 3;
        String path = uri.getLastPathSegment();
        if (path == null) return 4;
        path = path.toLowerCase();
        if (path.endsWith(".mpd")) return 0;
        if (path.endsWith(".m3u8")) return 2;
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith(".ism/manifest")
                || path.endsWith(".isml/manifest")) return 1;
        return 4;
    }

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    public static long toMicros(long timeMs) {
        return msToUs(timeMs);
    }

    /** Starts the player a session wraps, as a play button would. */
    public static void startPlayback(Object player) {
        if (player instanceof playback.PlayerImpl) {
            playback.PlayerImpl p = (playback.PlayerImpl) player;
            if (p.getPlaybackState() == playback.PlayerImpl.STATE_IDLE) p.prepare();
            p.play();
        }
    }
    public static int sdkVersion;
}
