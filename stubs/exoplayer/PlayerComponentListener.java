// Stand-in for a media player (ExoPlayer/media3) library type.
package exoplayer;

// Listens to a player's components.
public class PlayerComponentListener {
    public PlayerState player;
}
