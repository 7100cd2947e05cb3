// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

public class SessionTiming {
    public long stopTimeMs;
    public long startTimeMs;
}
