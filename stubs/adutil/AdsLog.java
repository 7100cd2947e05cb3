// Stand-in for the ads SDK's client log: writes to logcat under the "Ads" tag.
package adutil;

import android.util.Log;

public class AdsLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
