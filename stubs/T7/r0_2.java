// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package T7;

/** Updates a transport's in-use state. */
public class r0_2 implements Runnable {
    public final v0_2 owner;
    public final s0_2 transport;
    public final boolean inUse;

    public r0_2(v0_2 owner, s0_2 transport, boolean inUse) {
        this.owner = owner;
        this.transport = transport;
        this.inUse = inUse;
    }

    /**
     * Does nothing here, whereas in gRPC this task updates the subchannel's in-use tracking for
     * the transport.
     */
    @Override
    public void run() {
    }
}
