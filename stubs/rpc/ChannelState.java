// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

public enum ChannelState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
