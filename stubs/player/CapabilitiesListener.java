// Stand-in for a media player (ExoPlayer/media3) library type.
package player;

// Told when a renderer's capabilities change.
public interface CapabilitiesListener {
    void onCapabilitiesChanged();
}
