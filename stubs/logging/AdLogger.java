// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
