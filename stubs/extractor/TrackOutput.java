// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

// Receives the samples of one track.
public interface TrackOutput {
}
