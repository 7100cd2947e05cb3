// Stand-in for a media player (ExoPlayer/media3) library type.
package upstream;

public class RetryDecision {
}
