// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs queued tasks one at a time, in order. */
public class SyncContext implements Executor {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
        }
        drain();
    }

    /**
     * No thread owns the drain, so a task queued from inside a task runs before its caller
     * returns; gRPC runs it afterwards.
     */
    public void drain() {
        while (true) {
            Runnable task;
            synchronized (queue) {
                task = queue.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    /** A handle on a scheduled task. */
    public static class ScheduledHandle {
        public void cancel() {
        }
    }
}
