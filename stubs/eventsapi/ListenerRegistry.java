// Stand-in for a library logging/JSON internal merged into the first commit.
package eventsapi;

import java.util.ArrayList;

/** Registers analytics listeners; the handle is the listener itself. */
public class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();

    public Object register(Object listener) {
        listeners.add(listener);
        return listener;
    }
}
