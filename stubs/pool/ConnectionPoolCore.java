// Stand-in for OkHttp's connection-pool internals merged into the first commit: compile-level only.
package pool;

import java.util.concurrent.TimeUnit;
import tasks.TaskScheduler;

public class ConnectionPoolCore {
    public final TaskScheduler scheduler;
    public final TimeUnit timeUnit;

    public ConnectionPoolCore(TaskScheduler scheduler, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        this.timeUnit = timeUnit;
    }
}
