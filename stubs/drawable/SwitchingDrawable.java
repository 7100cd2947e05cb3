// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package drawable;

import android.graphics.drawable.ColorDrawable;

public class SwitchingDrawable extends ColorDrawable {
    public void animate(boolean forward) {
    }
}
