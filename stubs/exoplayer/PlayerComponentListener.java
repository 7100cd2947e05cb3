// Stand-in for a media player (ExoPlayer/media3) library type.
package exoplayer;

public class PlayerComponentListener {
    public Object player;
}
