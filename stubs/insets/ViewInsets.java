// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package insets;

import android.view.View;

public final class ViewInsets {
    public static InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Returns the insets as given, while ViewCompat lets the view consume them first.
        return insets;
    }

    public static InsetsCompat dispatchApplyWindowInsets(View view, InsetsCompat insets) {
        return insets;
    }
}
