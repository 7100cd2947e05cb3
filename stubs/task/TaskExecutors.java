// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package task;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Runs each task at once on the calling thread. */
    public static final Executor IMMEDIATE = Runnable::run;

    private TaskExecutors() {
    }
}
