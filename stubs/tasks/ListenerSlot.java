// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package tasks;

/** Holds one listener of a task, guarded by lock. */
public class ListenerSlot {
    public final Object lock = new Object();
    public Object listener;
}
