// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

public class SegmentSource {
    public boolean released;
    public Object listener;
}
