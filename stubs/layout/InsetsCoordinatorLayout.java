// Stand-in for the coordinator layout's inset state as its merged listener reads it: compile-level only.
package layout;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import view.WindowInsetsWrapper;

public class InsetsCoordinatorLayout extends CoordinatorLayout {
    public WindowInsetsWrapper mLastInsets;
    public boolean mDrawStatusBarBackground;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }
}
