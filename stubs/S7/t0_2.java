// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package S7;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs queued tasks one at a time, in order. */
public class t0_2 implements Executor {
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            // An exception from a task goes to the caller of execute here, whereas gRPC's
            // SynchronizationContext hands it to its uncaught-exception handler and keeps
            // draining.
            next.run();
        }
    }
}
