// Stand-in for the audio renderer's event dispatcher internals merged into the first commit: compile-level only.
package events;

import android.os.Handler;

/** Posts renderer events to a listener's handler. */
public class EventDispatcher {
    public Handler handler;
    public Object listener;
}
