// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

public class ChannelTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public ChannelTask(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
