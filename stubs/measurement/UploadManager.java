// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

/** Owns the upload components and the upload queue. */
public class UploadManager extends Component {
    public final UploadConfig config = new UploadConfig();
    private final FeatureFlags flags = new FeatureFlags();
    private final Component scheduler = new Component();
    public SessionState session;
    public EventDatabase database;
    public PrefsStore prefs;
    public UploadReceiver receiver;
    public UploadSender sender;
    public UploadProcessor processor;
    public UploadTrigger trigger;
    public int registeredCount;
    public int initializedCount;
    public boolean initialized;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public Component scheduler() {
        return scheduler;
    }

    public FeatureFlags flags() {
        return flags;
    }

    public Object clock() {
        return this;
    }

    public void processQueue() {
    }
}
