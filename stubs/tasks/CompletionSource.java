// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package tasks;

import java.util.ArrayList;

/** Completes its task. */
public class CompletionSource {
    public final Task task = new Task();
    private final ArrayList<Runnable> callbacks = new ArrayList<>();

    /**
     * A second result is ignored here, while Play services' setResult throws once the task is
     * complete.
     */
    public void setResult(Object result) {
        if (task.finish(result, null, false)) {
            task.runPending();
        }
    }

    public void setException(Exception error) {
        if (task.finish(null, error, false)) {
            task.runPending();
        }
    }

    /** Runs the callback when a cancellation is asked for. */
    public void addCallback(Runnable callback) {
        callbacks.add(callback);
    }

    public void cancel() {
        for (Runnable callback : new ArrayList<>(callbacks)) {
            callback.run();
        }
        if (task.finish(null, null, true)) {
            task.runPending();
        }
    }
}
