// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

public class TrackTask {
    public TrackTask(Object p0, TrackConfig p1, int p2) {
    }

}
