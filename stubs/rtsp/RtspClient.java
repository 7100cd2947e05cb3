// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

public class RtspClient {
    public int state;
}
