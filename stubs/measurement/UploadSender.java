// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class UploadSender extends Component {
    public final UploadManager manager;
    public final int kind;

    public UploadSender(UploadManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
