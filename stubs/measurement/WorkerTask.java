// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class WorkerTask implements Runnable {
    public final int kind;
    public Object target;

    public WorkerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
