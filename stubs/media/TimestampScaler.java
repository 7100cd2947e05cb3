// Stand-in for a media player (ExoPlayer/media3) library type.
package media;

public class TimestampScaler {
    public long adjust(long p0) { return 0; }
}
