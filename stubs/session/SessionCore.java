// Stand-in for a media player (ExoPlayer/media3) library type.
package session;

public class SessionCore {
    public Object playerWrapper;
}
