// Stand-in for a gRPC in-process transport internal (R8 name) merged into the first commit: compile-level only.
package T7;

import S7.f_2;
import S7.p0_2;
import S7.t0_2;
import java.util.HashMap;

/** A subchannel's transports. */
public class v0_2 {
    public final f_2 j = new f_2();
    public final t0_2 k = new t0_2();
    public final Transports h = new Transports();

    public static String j(p0_2 status) {
        return String.valueOf(status);
    }

    /** Transports by log id. */
    public static class Transports {
        public final HashMap c = new HashMap();
    }
}
