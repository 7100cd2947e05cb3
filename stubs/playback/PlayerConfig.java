// Stand-in for a media player (ExoPlayer/media3) library type.
package playback;

public class PlayerConfig {
}
