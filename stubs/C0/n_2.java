// Stand-in for a media player (ExoPlayer/media3) library type.
package C0;

// Queues input buffers into a codec.
public interface n_2 {
}
