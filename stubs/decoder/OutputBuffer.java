// Stand-in for a media player (ExoPlayer/media3) library type.
package decoder;

// A decoder's output buffer.
public class OutputBuffer {
    public void clear() {
    }
}
