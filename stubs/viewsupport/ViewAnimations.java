// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package viewsupport;

import android.view.View;

public final class ViewAnimations {
    public static void prepare(View view, Object animation) {
    }
}
