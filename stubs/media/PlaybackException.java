// Stand-in for a media player (ExoPlayer/media3) library type.
package media;

// A playback error.
public class PlaybackException extends Exception {
}
