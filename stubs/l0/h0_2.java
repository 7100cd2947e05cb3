// Stand-in for a media player (ExoPlayer/media3) library type.
package l0;

public class h0_2 {
}
