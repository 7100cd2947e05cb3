// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

import events.EventDispatcher;

import player.RendererBase;
import player.WakeupListener;

// An audio renderer that decodes through a codec.
public class CodecAudioRenderer extends RendererBase {
    public EventDispatcher eventDispatcher;
    public WakeupListener wakeupListener;
    public boolean seekDone;
    public boolean ended;
}
