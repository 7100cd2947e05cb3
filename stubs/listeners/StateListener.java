// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package listeners;

import app.ads.task.HandlerState;

// Told of each state change with its data.
public interface StateListener {
    void onStateChanged(Object data, HandlerState state);
}
