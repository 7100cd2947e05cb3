// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package T7;

import S7.p0_2;

/** Told about a transport's lifecycle. */
public interface Y0_2 {
    void M();

    void Q(p0_2 status);

    void c();

    void q(boolean inUse);
}
