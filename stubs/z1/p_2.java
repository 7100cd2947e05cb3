// Stand-in for a media player (ExoPlayer/media3) library type.
package z1;

// A session command result.
public class p_2 {
}
