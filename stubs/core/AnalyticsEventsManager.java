// Stand-in for a Firebase internal: does nothing; compile-level only.
package core;

import java.util.Set;

// Registers the analytics events that trigger campaigns.
public class AnalyticsEventsManager {
    public final EventHandler eventHandler = new EventHandler();

    public static class EventHandler {
        /**
         * Empty here; the Firebase handle registers these names with Analytics.
         */
        public void registerEventNames(Set names) {
        }
    }
}
