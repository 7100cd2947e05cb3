// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class UploadProcessor extends Component {
    public final UploadManager manager;

    public UploadProcessor(UploadManager manager) {
        this.manager = manager;
    }
}
