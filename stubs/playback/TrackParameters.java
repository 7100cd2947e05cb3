// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

// Track selection parameters.
public class TrackParameters {
    /**
     * Starts empty, while media3's buildUpon copies the current settings.
     */
    public TrackParametersBuilder buildUpon() {
        return new TrackParametersBuilder();
    }
}
