// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

public enum SecurityLevel {
    NONE, INTEGRITY, PRIVACY_AND_INTEGRITY
}
