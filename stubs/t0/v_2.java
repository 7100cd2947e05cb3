// Stand-in for a media player (ExoPlayer/media3) library type.
package t0;

// Told when audio becomes noisy.
public interface v_2 {
}
