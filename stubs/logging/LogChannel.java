// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package logging;

import android.util.Log;

public class LogChannel {
    public void log(String message) {
        Log.d("LogChannel", message);
    }

    public void log(String format, Object a, Object b) {
        Log.d("LogChannel", format + " " + a + " " + b);
    }

    public void logArg(Object arg, String message) {
        Log.d("LogChannel", message + " " + arg);
    }

    public void logArgs(Object a, Object b, String message) {
        Log.d("LogChannel", message + " " + a + " " + b);
    }

    public void logValue(long value, String message) {
        Log.d("LogChannel", message + " " + value);
    }

    public void logWithCause(String message, Object a, Object b, Throwable cause) {
        Log.d("LogChannel", message + " " + a + " " + b, cause);
    }
}
