// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcimpl;

import rpc.CallMetadata;
import rpc.ChannelLog;

public class ServerStreamState {
    public Listener listener;

    /** Receives the stream's events. */
    public interface Listener {
        void dispatch(ChannelLog log, CallMetadata headers);
    }
}
