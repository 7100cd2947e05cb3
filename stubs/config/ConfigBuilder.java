// Stand-in for the media player's bandwidth-meter builder: compile-level only, the player stand-in measures nothing.
package config;

import android.content.Context;

public class ConfigBuilder {
    public final Context context;

    public ConfigBuilder(Context context) {
        this.context = context;
    }

    /** The built meter; callers hold it under their own meter type, and no meter is needed here. */
    public <T> T build() {
        // Always null here; media3's builder returns a new DefaultBandwidthMeter.
        return null;
    }
}
