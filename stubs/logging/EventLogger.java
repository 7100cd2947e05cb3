// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package logging;

import android.content.Context;
import android.util.Log;

public class EventLogger {
    public EventLogger(Context context) {
    }

    public void logEvent(String name) {
        Log.d("EventLogger", name);
    }
}
