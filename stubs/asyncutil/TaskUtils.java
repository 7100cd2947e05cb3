// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package asyncutil;

import tasks.CompletionSource;
import tasks.Task;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static Task forResult(Object result) {
        CompletionSource source = new CompletionSource();
        source.setResult(result);
        return source.task;
    }
}
