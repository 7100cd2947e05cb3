// Stand-in for a media player (ExoPlayer/media3) library type.
package media;

public class MediaUtil {
    public static byte[] EMPTY_BYTES;
}
