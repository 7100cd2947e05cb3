// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package S7;

/** Something with a log id. */
public interface D_2 {
    Id c();

    /** A log id. */
    class Id {
        public final long c;

        public Id(long id) {
            this.c = id;
        }
    }
}
