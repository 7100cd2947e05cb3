// Stand-in for a media player (ExoPlayer/media3) library type.
package emitting;

public class Emitter {
}
