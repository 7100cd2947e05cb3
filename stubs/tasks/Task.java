// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import result.CompletionListener;

/** The result of an asynchronous operation; completed once through its CompletionSource. */
public class Task {
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * This stub returns null before completion or after cancellation, where Play services throws
     * IllegalStateException or CancellationException, and it wraps a failure in
     * IllegalStateException rather than RuntimeExecutionException.
     */
    public synchronized Object getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Calls a CompletionListener on the executor once this task is complete. */
    public Task addListener(Executor executor, Object listener) {
        whenComplete(() -> executor.execute(() -> {
            if (listener instanceof tasks.CompletionListener) {
                ((tasks.CompletionListener) listener).removeListener(this);
            }
        }));
        return this;
    }

    /** A task completed with what the continuation returns for this one. */
    public Task continueWith(Executor executor, CompletionListener continuation) {
        CompletionSource next = new CompletionSource();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.setResult(continuation.recoverAppSetId(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.task;
    }

    synchronized boolean finish(Object value, Exception error, boolean cancel) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        canceled = cancel;
        return true;
    }

    void runPending() {
        ArrayList<Runnable> actions;
        synchronized (this) {
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }
}
