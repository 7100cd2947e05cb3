// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

public class TrackOverride {
    public TrackOverride(TrackGroupData p0, Object p1) {
    }

}
