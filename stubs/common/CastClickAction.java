// Stand-in for a media player (ExoPlayer/media3) library type.
package common;

public class CastClickAction {
    public CastClickAction(Object p0, int p1, java.util.List p2) {
    }

}
