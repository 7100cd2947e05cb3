// Stand-in for a media player (ExoPlayer/media3) library type.
package source;

public class LoadableComponent {
}
