// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package drag;

public class DragHelper {
    public void setDragState(int state) {
    }

    /**
     * Always false, unlike ViewDragHelper, which returns true while settling.
     */
    public boolean continueSettling() {
        return false;
    }
}
