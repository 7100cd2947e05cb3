// Stand-in for a media player (ExoPlayer/media3) library type.
package player;

public class WakeupListener {
    public Object core;
}
