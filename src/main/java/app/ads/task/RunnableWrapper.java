/*
 * Wraps one Runnable and runs it in the way its integer kind picks. Kind 0 tolerates a null task,
 * kind 1 runs at default thread priority, kind 2 logs any Exception, kind 3 runs plainly, and any
 * other kind runs at background priority.
 */
package app.ads.task;

import android.os.Process;

import logging.Logs;

// Runs a wrapped task; the kind selects thread priority or error handling.
public final class RunnableWrapper implements Runnable {
    public final int kind;
    public final Runnable wrapped;

    public RunnableWrapper(Runnable runnable, int kind) {
        this.kind = kind;
        this.wrapped = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable runnable = this.wrapped;
                // Only kind 0 checks for null; the other kinds call run on the wrapped task
                // directly.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 1:
                Process.setThreadPriority(0);
                this.wrapped.run();
                return;
            case 2:
                // Only Exception is caught, so Errors still propagate; a caught failure is logged
                // and the thread carries on.
                try {
                    this.wrapped.run();
                } catch (Exception e) {
                    Logs.error("Executor", "Background execution failure.", e);
                }
                return;
            case 3:
                this.wrapped.run();
                return;
            // Any kind outside 0 to 3, for example 4, sets priority 10, Android's background
            // priority, before running.
            default:
                Process.setThreadPriority(10);
                this.wrapped.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 3 delegates to the wrapped task so its description shows through; every other kind
        // uses Object's default text.
        switch (this.kind) {
            case 0:
                return super.toString();
            case 3:
                return this.wrapped.toString();
            default:
                return super.toString();
        }
    }
}
