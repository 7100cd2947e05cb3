// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package S7;

/** A channel logger: logs nothing. */
public class f_2 {
    public void g(int level, String message) {
    }

    public void h(int level, String message, Object... args) {
    }
}
