// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class UploadReceiver extends Component {
    public final UploadManager manager;

    public UploadReceiver(UploadManager manager) {
        this.manager = manager;
    }
}
