// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package sheet;

import drag.DragHelper;

public class SettleTracker {
    public boolean queued;
    public Object behavior;
    public int targetState;
    public DragHelper dragHelper;

    public void settle(int state) {
    }
}
