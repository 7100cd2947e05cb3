// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcimpl;

import channel.CallListener;

public class ClientCallState {
    public CallListener listener;
}
