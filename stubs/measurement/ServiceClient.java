// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import app.service.ClientCallback;

/** Talks to the measurement service. */
public class ServiceClient extends Component {
    private final VersionInfo versionInfo = new VersionInfo();

    public boolean usesRemoteService() {
        return false;
    }

    public VersionInfo versionInfo() {
        return versionInfo;
    }

    public ClientCallback createCallback(boolean full) {
        return null;
    }

    public void enqueue(Runnable task) {
    }

    /** The service version. */
    public static class VersionInfo {
        public long serviceVersion() {
            return 0;
        }
    }
}
