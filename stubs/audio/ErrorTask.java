// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

public class ErrorTask {
    public ErrorTask(Object p0, Exception p1, int p2) {
    }

}
