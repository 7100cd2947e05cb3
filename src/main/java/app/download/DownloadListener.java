/*
 * Wraps the object that ProgressHandler casts to DownloadService to reach its handler, so target
 * must be that service.
 */
package app.download;

// The download progress owner: target is the DownloadService whose handler gets the progress.
public class DownloadListener {

    public final Object target;

    public DownloadListener(Object target) {
        this.target = target;
    }
}
