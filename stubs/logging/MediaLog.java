// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package logging;

import android.util.Log;

public final class MediaLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
