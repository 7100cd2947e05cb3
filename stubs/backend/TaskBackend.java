// Stand-in for the OkHttp task-runner internals merged into the first commit: compile-level only.
package backend;

import java.util.concurrent.Executor;

public class TaskBackend {
    public Executor executor;
}
