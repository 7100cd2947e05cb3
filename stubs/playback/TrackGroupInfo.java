// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

// A track group with its support.
public class TrackGroupInfo {
    public TrackGroup group;
}
