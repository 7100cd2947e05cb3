// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

public class MessageHeaders {
    public MessageHeaders(Object p0) {
    }

    public static String toStandardName(String p0) { return null; }
}
