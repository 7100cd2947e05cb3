// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package display;

import android.view.View;
import android.view.WindowManager;

import ui.MessageBinding;

// Dismisses a message window swiped away, moving the window while it is dragged.
public class WindowSwipeDismissListener extends SwipeDismissListener {
    /**
     * Drops params, window manager and binding, so nothing moves here.
     */
    public WindowSwipeDismissListener(View view, Object callbacks, WindowManager.LayoutParams params, WindowManager windowManager, MessageBinding binding) {
        super(view, callbacks);
    }
}
