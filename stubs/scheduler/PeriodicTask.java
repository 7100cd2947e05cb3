// Stand-in for the Play-services app set ID internals merged into the first commit: no id is ever fetched.
package scheduler;

/** The daily app set ID expiry check: nothing to check here. */
public class PeriodicTask implements Runnable {
    public final Object owner;
    public final int kind;

    public PeriodicTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
