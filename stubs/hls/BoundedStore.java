// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

public class BoundedStore {
    public BoundedStore(int p0) {
    }

}
