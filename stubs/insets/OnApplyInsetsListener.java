// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package insets;

import android.view.View;

// Told to apply window insets to a view.
public interface OnApplyInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
