// Stand-in for a media player (ExoPlayer/media3) library type.
package format;

public class MimeTypeChecks {
    /**
     * Always false here; media3 returns true for image/ MIME types.
     */
    public static boolean isImage(String p0) { return false; }
}
