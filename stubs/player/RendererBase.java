// Stand-in for a media player (ExoPlayer/media3) library type.
package player;

// A renderer's shared state.
public class RendererBase {
    public final Object lock = new Object();
    public CapabilitiesListener capabilitiesListener;
}
