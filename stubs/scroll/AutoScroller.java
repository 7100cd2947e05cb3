// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean running;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollAnimator scroller = new ScrollAnimator();
    public View view;
    public ListView list;

    public boolean shouldAnimate() {
        return false;
    }
}
