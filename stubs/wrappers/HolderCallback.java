// Stand-in for a Play-services tasks internal: cancels the held source's task.
package wrappers;

public class HolderCallback implements Runnable {
    public final SourceHolder holder;
    public final int kind;

    public HolderCallback(SourceHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
