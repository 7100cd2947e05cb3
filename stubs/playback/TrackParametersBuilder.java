// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

// Builds track selection parameters.
public class TrackParametersBuilder {
    /**
     * These settings are dropped here, while media3's builder keeps them.
     */
    public TrackParametersBuilder addOverride(TrackOverride override) {
        return this;
    }

    public TrackParametersBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
        return this;
    }

    public TrackParameters build() {
        return new TrackParameters();
    }
}
