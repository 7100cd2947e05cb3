// Stand-in for a media player (ExoPlayer/media3) library type.
package selection;

public class TrackSelectorCore {
    public void onCapabilitiesChanged() {}
}
