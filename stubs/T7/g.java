// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package T7;

public class g implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public g(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
