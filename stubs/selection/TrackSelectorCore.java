// Stand-in for a media player (ExoPlayer/media3) library type.
package selection;

import player.CapabilitiesListener;

// A track selector.
public class TrackSelectorCore implements CapabilitiesListener {
    @Override
    public void onCapabilitiesChanged() {}
}
