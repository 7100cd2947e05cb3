// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

public class ReleaseGate {
    public void open() {}
}
