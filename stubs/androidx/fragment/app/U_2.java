// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.fragment.app;

import android.view.View;

public class U_2 {
    public static class Target {
        public View f0;
    }

    public Object a;
    public Target c = new Target();

    public void a() {
    }
}
