// Stand-in for a media player (ExoPlayer/media3) library type.
package bytes;

public class DataSink {
    public void write(DataBuffer p0, long p1) {}
    public void close() {}
}
