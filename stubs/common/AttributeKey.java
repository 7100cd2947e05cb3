// Stand-in for a media player (ExoPlayer/media3) library type.
package common;

public class AttributeKey {
}
