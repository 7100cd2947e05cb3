// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

import java.io.IOException;

/** A call waiting for its reply. */
public class PendingRpc {
    /** Returns whether this call was still pending. */
    public boolean fail(IOException error) {
        return false;
    }
}
