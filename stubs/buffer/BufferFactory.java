// Stand-in for a media player (ExoPlayer/media3) library type.
package buffer;

public class BufferFactory {
    public static Object source(Object p0) { return null; }
}
