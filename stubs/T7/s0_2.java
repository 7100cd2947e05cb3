// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package T7;

import S7.D_2;

/** A server transport of a channel. */
public class s0_2 implements I_2 {
    /**
     * Every transport gets log id 0, whereas gRPC's InternalLogId.allocate gives each new object
     * its own id.
     */
    private final D_2.Id id = new D_2.Id(0);

    @Override
    public D_2.Id c() {
        return id;
    }
}
