// Stand-in for a media player (ExoPlayer/media3) library type.
package memory;

public class Allocator {
}
