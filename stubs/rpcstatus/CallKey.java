// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package rpcstatus;

/** A key of a call option. */
public class CallKey {
}
