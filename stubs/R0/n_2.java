// Stand-in for a media player (ExoPlayer/media3) library type.
package R0;

public class n_2 {
}
