// Stand-in for the ads SDK's interstitial loader: no ad ever loads, every request reports "no fill" to its callback.
package adloader;

import adcallback.LoadCallback;
import adrequest.AdRequest;
import android.content.Context;
import q3.A0_2;

public class AdLoader {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.onAdFailedToLoad(A0_2.noFill());
    }
}
