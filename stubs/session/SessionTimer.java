// Stand-in for a media player (ExoPlayer/media3) library type.
package session;

public class SessionTimer {
    public void record(long p0, boolean p1, boolean p2) {}
    public Object timeout;
}
