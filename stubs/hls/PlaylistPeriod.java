// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

import source.TrackGroupList;

// A period of an HLS source.
public class PlaylistPeriod {
    public PeriodCallback callback;
    public int pendingPrepareCount;
    public StreamWrapper[] wrappers = new StreamWrapper[0];
    public TrackGroupList trackGroups;
}
