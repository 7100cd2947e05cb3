// Stand-in for the OkHttp task-runner internals merged into the first commit: compile-level only.
package tasks;

import backend.TaskBackend;
import java.util.logging.Logger;

/** Hands queued tasks to its backend's workers. */
public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    public final TaskBackend backend = new TaskBackend();

    /** Returns the next task to run, or null when none is queued. */
    public NamedTask awaitNextTask() {
        return null;
    }

    public static void runTask(TaskScheduler scheduler, NamedTask task) {
        task.nextRunTime();
    }
}
