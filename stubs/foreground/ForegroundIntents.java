// Stand-in for a WorkManager foreground internal merged into the first commit.
package foreground;

import android.content.Context;
import android.content.Intent;

public final class ForegroundIntents {
    private ForegroundIntents() {
    }

    /** The intent that starts the foreground service for the work. */
    public static Intent createStartIntent(Context context, Object workId, Object notification) {
        Intent intent = new Intent("ACTION_START_FOREGROUND");
        intent.setClassName(context, "androidx.work.impl.foreground.SystemForegroundService");
        intent.putExtra("KEY_WORKSPEC_ID", String.valueOf(workId));
        // The notification is ignored here; WorkManager's start intent carries it.
        return intent;
    }
}
