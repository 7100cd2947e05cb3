// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

public class PlaylistPeriod {
    public Object callback;
    public Object pendingPrepareCount;
    public Object wrappers;
    public Object trackGroups;
}
