// Stand-in for a media player (ExoPlayer/media3) library type.
package androidx.media3.decoder.ffmpeg;

import events.EventDispatcher;

// A decoder audio renderer's state.
public class c_2 {
    public EventDispatcher S;
    public boolean p0;
    public boolean j0;
}
