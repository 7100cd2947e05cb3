// Stand-in for a media player (ExoPlayer/media3) library type.
package youtube;

public class PlayerControls {
    public Object tracker;
    public Object player;
}
