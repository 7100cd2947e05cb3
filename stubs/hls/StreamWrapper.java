// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

import source.LoadableComponent;
import source.TrackGroupList;

// One playlist stream of an HLS period.
public class StreamWrapper extends LoadableComponent {
    public TrackGroupList trackGroups;

    public void ensurePrepared() {}
}
