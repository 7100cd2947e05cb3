// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package T7;

/** Marker of a transport listener. */
public interface d2_2 {
}
