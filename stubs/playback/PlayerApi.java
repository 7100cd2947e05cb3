// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

public class PlayerApi {
    public boolean isCommandAvailable(int p0) { return false; }
    public TrackParametersBuilder getTrackParameters() { return null; }
}
