/*
 * onStart precedes onResult. onProgress has an empty default, so only listeners that want transfer
 * reports override it.
 */
package listeners;

import app.ads.task.HandlerState;

// Progress of a running load: the catalog download (start, then result) and the speed test's
// transfer reports.
public interface ProgressListener {
    void onStart();

    void onResult(String status, String message);

    // Only the speed test reports transfer progress; catalog listeners ignore it.
    default void onProgress(float progress, HandlerState report) {
    }
}
