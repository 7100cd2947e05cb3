// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package display;

import android.view.MotionEvent;
import android.view.View;

// Dismisses a message view swiped away.
public class SwipeDismissListener implements View.OnTouchListener {
    public SwipeDismissListener(View view, Object callbacks) {
    }

    /**
     * Consumes no touch, unlike Firebase's listener, which tracks swipes.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
