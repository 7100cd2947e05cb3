// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

import rpc.CallStatus;

public class ManagedTransport {
    public void shutdown(CallStatus status) {
    }
}
