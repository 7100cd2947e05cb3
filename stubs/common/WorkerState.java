// Stand-in for a media player (ExoPlayer/media3) library type.
package common;

import java.util.concurrent.atomic.AtomicInteger;

public class WorkerState {
    public AtomicInteger threadCounter;
    public Object workerThread;
}
