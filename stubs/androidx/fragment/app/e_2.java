// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

// An animation's end: the container ends the view's transition, then the signal completes.
public class e_2 {
    public ViewGroup b;
    public View c;
    public Signal d;

    public static class Signal {
        public void d() {
        }
    }
}
