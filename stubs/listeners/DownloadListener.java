// Stand-in for the speed-test library's transfer listener: compile-level only.
package listeners;

import app.ads.task.DownloadStatus;

public interface DownloadListener {
    void onProgress(float percent, DownloadStatus status);

    void onFinished(DownloadStatus status);
}
