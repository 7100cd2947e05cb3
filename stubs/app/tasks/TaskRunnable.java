// Stand-in (library role): compile-level only.
package app.tasks;

public class TaskRunnable {
}
