// Stand-in for a media player (ExoPlayer/media3) library type.
package bytes;

public class DataBuffer {
    public long size;
}
