// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

// A group of tracks of one type.
public class TrackGroup {
    public int type;
}
