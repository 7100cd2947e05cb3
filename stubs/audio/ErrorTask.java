// Stand-in for a media player (ExoPlayer/media3) library type.
package audio;

import events.EventDispatcher;

// An error report for the listener.
public class ErrorTask implements Runnable {
    public ErrorTask(EventDispatcher dispatcher, Exception error, int kind) {
    }

    @Override
    public void run() {
    }
}
