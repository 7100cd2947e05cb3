// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

public class SessionState extends Component {
    public final UploadManager manager;

    public SessionState(UploadManager manager) {
        this.manager = manager;
    }
}
