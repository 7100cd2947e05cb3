// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

// The result of a timestamp search.
public class SeekResult {
    public static final SeekResult NOT_FOUND = new SeekResult(-3, -9223372036854775807L, -1);

    public SeekResult(int p0, long p1, long p2) {
    }
}
