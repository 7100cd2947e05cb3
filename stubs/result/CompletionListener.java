// Stand-in for the Play-services tasks API: a task that completes once and tells its listeners.
package result;

import tasks.Task;

/** Turns a completed task into the next result. */
public interface CompletionListener {
    Object recoverAppSetId(Task task);
}
