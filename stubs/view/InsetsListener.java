// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
