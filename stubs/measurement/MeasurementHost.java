// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import android.content.Context;
import android.os.Bundle;

/** Holds the measurement components. */
public class MeasurementHost {
    public Context context;
    public FeatureFlags config;
    public Logger logger;
    public MeasurementPrefs prefs;
    public MeasurementUtils utils;
    public Events events;

    public static void requireLoggerInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Logs events. */
    public static class Events {
        public void logEvent(String origin, String name, Bundle params) {
        }
    }
}
