// Stand-in for a gRPC in-process server internal merged into the first commit: compile-level only.
package transport;

import rpc.CallStatus;

/** A server transport. */
public class Transport {
    public static final CallStatus SHUTDOWN_STATUS = CallStatus.UNAVAILABLE.withDescription("transport shutdown");

    public Owner owner;

    /** The server side that owns the transport. */
    public static class Owner {
        public Object channel;
    }
}
