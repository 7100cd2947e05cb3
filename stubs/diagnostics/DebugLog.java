// Stand-in for a library logging/JSON internal merged into the first commit.
package diagnostics;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String message) {
        // Always logs; the Crashlytics logger first checks Log.isLoggable.
        Log.d("FirebaseCrashlytics", message);
    }
}
