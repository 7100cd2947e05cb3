// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package logging;

import android.util.Log;

public final class Logs {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
