// Stand-in for a media player (ExoPlayer/media3) library type.
package hls;

import playback.StateUpdate;

public class PendingTask {
    public PendingTask(Object p0, int p1, StateUpdate p2) {
    }

}
