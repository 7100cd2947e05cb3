// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package app.service;

import app.callbacks.DownloadProgressTracker;
import core.ServiceBase;

/** Measurement preferences and record processing. */
public class ServiceCallbacks extends ServiceBase {
    public DownloadProgressTracker progressTracker;

    public ServiceCallbacks(Object context) {
        super(context);
    }

    public void processRecords(EventRecord input, EventRecord result, long timestamp, boolean flag, Object extra) {
    }
}
