// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package S7;

/** A call status. */
public class p0_2 {
}
