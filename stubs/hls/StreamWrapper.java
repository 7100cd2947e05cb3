// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

public class StreamWrapper {
    public void ensurePrepared() {}
    public Object trackGroups;
}
