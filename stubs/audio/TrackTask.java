// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

import events.EventDispatcher;

// A decoder init (0) or release (1) report for the listener.
public class TrackTask implements Runnable {
    public TrackTask(EventDispatcher dispatcher, TrackConfig trackConfig, int kind) {
    }

    @Override
    public void run() {
    }
}
