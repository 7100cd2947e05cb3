// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

public class Extractor {
}
