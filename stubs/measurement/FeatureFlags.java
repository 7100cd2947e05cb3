// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import app.service.FlagCache;

/** The measurement configuration: every flag is off. */
public class FeatureFlags {
    public static final FlagCache DEFERRED_DEEP_LINK_ATTRIBUTION = new FlagCache("measurement.deferred_deep_link_attribution", Boolean.FALSE, null);

    public UploadConfig config;

    public boolean isServiceSide() {
        return false;
    }

    public boolean isEnabled(String appId, FlagCache flag) {
        return false;
    }
}
