// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

import events.EventDispatcher;

// A position report for the listener.
public class PositionTask implements Runnable {
    public PositionTask(EventDispatcher dispatcher, long position) {
    }

    @Override
    public void run() {
    }
}
