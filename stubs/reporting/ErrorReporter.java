// Stand-in for a library logging/JSON internal merged into the first commit.
package reporting;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Exception error) {
        Log.w("ErrorReporter", error);
    }
}
