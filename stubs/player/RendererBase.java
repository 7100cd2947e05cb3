// Stand-in for a media player (ExoPlayer/media3) library type.
package player;

public class RendererBase {
    public Object lock;
    public Object capabilitiesListener;
}
