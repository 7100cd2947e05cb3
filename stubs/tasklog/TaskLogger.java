// Stand-in for the OkHttp task-runner internals merged into the first commit: compile-level only.
package tasklog;

import java.util.logging.Level;
import tasks.NamedTask;
import tasks.TaskOwner;
import tasks.TaskScheduler;

public final class TaskLogger {
    private TaskLogger() {
    }

    public static void log(NamedTask task, TaskOwner owner, String message) {
        TaskScheduler.logger.log(Level.FINE, owner.name + " " + message + ": " + task.name);
    }

    /**
     * This stub always gives whole truncated milliseconds, while OkHttp's picks s, ms or µs and
     * rounds.
     */
    public static String formatDuration(long nanos) {
        return String.format("%6d ms", nanos / 1_000_000L);
    }
}
