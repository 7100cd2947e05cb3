// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package effects;

import android.view.View;

public final class ViewStateApplier {
    public static void apply(View view, Object state) {
    }
}
