// Stand-in for a media player (ExoPlayer/media3) library type.
package analytics;

import media.PlaybackException;

// Collects playback metrics.
public class MediaMetricsListener {
    public PlaybackException pendingPlayerError;
    public int droppedFrames;
    public int playedFrames;
    public int ioErrorType;
}
