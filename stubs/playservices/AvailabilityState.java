// Stand-in for a Play-services internal merged into the first commit: does nothing.
package playservices;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityState {
    public static final AtomicBoolean notificationsCanceled = new AtomicBoolean();

    private AvailabilityState() {
    }
}
