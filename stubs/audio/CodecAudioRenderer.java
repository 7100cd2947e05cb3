// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

import player.WakeupListener;

public class CodecAudioRenderer {
    public Object eventDispatcher;
    public WakeupListener wakeupListener;
    public boolean seekDone;
    public boolean ended;
}
