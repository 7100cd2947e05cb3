// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package T7;

import S7.D_2;

/** A server transport. */
public interface I_2 extends D_2 {
}
