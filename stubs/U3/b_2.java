// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package U3;

import android.content.Context;

// A wrapped object handed to a remote service.
public class b_2 {
    public b_2(Context context) {
    }
}
