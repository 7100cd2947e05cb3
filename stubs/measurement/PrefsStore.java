// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import app.callbacks.DownloadProgressTracker;

public class PrefsStore extends Component {
    public final UploadManager manager;
    public DownloadProgressTracker progress;

    public PrefsStore(UploadManager manager) {
        this.manager = manager;
    }
}
