// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package J3;

import android.os.Bundle;

import l4.n_2;

// A messaging client that sends a request bundle.
public class b_2 {
    public n_2 a(Bundle request) { return new n_2(); }
}
