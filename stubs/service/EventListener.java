// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package service;

import android.os.Bundle;

/** Told about each logged measurement event. */
public interface EventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
