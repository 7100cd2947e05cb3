// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package tasks;

/** Told when a task is canceled. */
public interface TaskListener {
    void onCanceled();
}
