// Stand-in for a media player (ExoPlayer/media3) library type.
package source;

// A component that loads media.
public class LoadableComponent {
}
