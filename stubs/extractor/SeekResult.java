// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

public class SeekResult {
    public SeekResult(int p0, long p1, long p2) {
    }

    public static Object NOT_FOUND;
}
