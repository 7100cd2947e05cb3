// Stand-in for the audio renderer's event dispatcher internals merged into the first commit: compile-level only.
package reports;

import events.EventDispatcher;

/** A skip-silence change report. */
public class FlagTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final boolean enabled;

    public FlagTask(EventDispatcher dispatcher, boolean enabled) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public void run() {
    }
}
