/*
 * Instance wrapper over SystemClock.elapsedRealtime, which keeps counting in deep sleep and
 * ignores wall-clock changes.
 */
package app.media;

import android.os.SystemClock;

/** Clock of elapsed real time since boot. */
public class ElapsedClock {
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
