// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeasurementPrefs {
    public final AtomicBoolean deepLinkFetched = new AtomicBoolean();
}
