// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package o0;

import android.os.Trace;

// Trace sections.
public class b_2 {
    public static void b(String name) {
        Trace.beginSection(name);
    }

    public static void u() {
        Trace.endSection();
    }
}
