// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

import rpc.CallMetadata;
import rpc.CallStatus;

/** Listener of one call. */
public class CallListener {
    public void onClose() {
    }

    public void onClose(CallStatus status, CallMetadata trailers) {
    }
}
