// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package K3;

import android.content.Context;

// Checks whether Play services of a version are available; 0 means available.
public class f_2 {
    /**
     * Always 0, whatever the device or version, whereas Play services' real check returns a
     * nonzero code when services are missing or too old.
     */
    public int c(Context context, int version) { return 0; }
}
