// Stand-in for a gRPC in-process server internal merged into the first commit: compile-level only.
package transport;

import rpc.CallStatus;

/** A call waiting on a transport. */
public class PendingCall {
    public Stream stream;

    /** The call's stream. */
    public static class Stream {
        public void cancel(CallStatus status) {
        }
    }
}
