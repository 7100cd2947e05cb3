// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

import java.util.concurrent.Executor;

public class SubchannelCore {
    public ManagedTransport activeTransport;
    public ManagedTransport pendingTransport;
    public Executor executor;
}
