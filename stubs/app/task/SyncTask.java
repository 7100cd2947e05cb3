// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package app.task;

/** A task run in a synchronization context. */
public class SyncTask implements Runnable {
    @Override
    public void run() {
    }
}
