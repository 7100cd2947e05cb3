// Stand-in (library role): compile-level only; the posted step of a library task does nothing here.
package app.tasks;

public class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
