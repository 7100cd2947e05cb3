// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package t;

import android.graphics.Rect;

// A view whose content bounds include its insets.
public class a_2 {
    public final Rect E = new Rect();
    public final Rect D = new Rect();

    public static void a(a_2 target, int left, int top, int right, int bottom) {
    }
}
