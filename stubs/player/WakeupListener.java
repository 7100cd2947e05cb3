// Stand-in for a media player (ExoPlayer/media3) library type.
package player;

// Wakes the playback thread when a renderer needs it.
public class WakeupListener {
    public WakeupCore core;
}
