// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

import playback.StateUpdate;

// Work posted to a playlist tracker's handler.
public class PendingTask implements Runnable {
    public PendingTask(Object p0, int p1, StateUpdate p2) {
    }

    @Override
    public void run() {
    }
}
