// Stand-in for the OkHttp task-runner internals merged into the first commit: compile-level only.
package tasks;

/** A queue of tasks on a scheduler. */
public class TaskOwner {
    public TaskScheduler scheduler;
    public String name;
}
