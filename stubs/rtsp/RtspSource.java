// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

public class RtspSource {
    public long durationUs;
    public boolean seekable;
    public boolean live;
    public boolean placeholder;
    public void refreshSourceInfo() {}
}
