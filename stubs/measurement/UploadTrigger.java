// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class UploadTrigger {
    public final UploadManager manager;

    public UploadTrigger(UploadManager manager) {
        this.manager = manager;
    }
}
