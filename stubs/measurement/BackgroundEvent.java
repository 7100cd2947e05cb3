// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import core.Holder;

/** The app went to the background at the given time. */
public class BackgroundEvent {
    public Holder holder;
    public long time;
    public long timestampMillis;
}
