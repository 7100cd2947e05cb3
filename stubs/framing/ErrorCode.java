// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package framing;

public enum ErrorCode {
    NO_ERROR, PROTOCOL_ERROR, INTERNAL_ERROR, FLOW_CONTROL_ERROR, REFUSED_STREAM, CANCEL
}
