// Stand-in for a media player (ExoPlayer/media3) library type.
package renderer;

public class RendererConfig {
}
