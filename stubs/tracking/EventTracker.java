// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package tracking;

/** Tracks chosen analytics events for a callback. */
public class EventTracker {
    public Object callback;
}
