// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

// A track output that drops every sample.
public class DiscardingTrackOutput implements TrackOutput {
}
