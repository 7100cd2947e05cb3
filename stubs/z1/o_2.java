// Stand-in for a media player (ExoPlayer/media3) library type.
package z1;

// A session listener.
public class o_2 {
}
