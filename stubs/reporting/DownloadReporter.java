// Stand-in for the speed-test library's failure reporter merged into the first commit.
package reporting;

import android.util.Log;
import java.util.List;

public final class DownloadReporter {
    private DownloadReporter() {
    }

    /** Logs the failure of a download task. */
    public static void reportFailure(Object taskId, boolean upload, List listeners, String message) {
        Log.w("SpeedTest", "task " + taskId + " failed: " + message);
    }
}
