// Stand-in for a media player (ExoPlayer/media3) library type.
package player;

import android.os.Handler;

// The playback thread's wakeup state.
public class WakeupCore {
    public boolean ready;
    public Handler handler;
}
