// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

// A player's command and track selection API.
public class PlayerApi {
    /**
     * Always false here, unlike a real player.
     */
    public boolean isCommandAvailable(int p0) { return false; }
    public TrackParameters getTrackParameters() { return new TrackParameters(); }
    public void setTrackParameters(TrackParameters parameters) { }
}
