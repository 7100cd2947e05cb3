// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package y0;

import android.os.Handler;

// A session waiting for provisioning.
public class c_2 {
    public a_2 b;
    public u_2 y;
    public Handler s;

    public void k(int reason, Exception error) {
    }
}
