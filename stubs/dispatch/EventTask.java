// Stand-in for the audio renderer's event dispatcher internals merged into the first commit: compile-level only.
package dispatch;

import events.EventDispatcher;

/** An underrun report. */
public class EventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedMs;
    public final int kind;

    public EventTask(EventDispatcher dispatcher, int bufferSize, long bufferSizeMs, long elapsedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedMs = elapsedMs;
        this.kind = kind;
    }

    /**
     * Empty here; media3's dispatcher calls the listener's onAudioUnderrun with these values.
     */
    @Override
    public void run() {
    }
}
