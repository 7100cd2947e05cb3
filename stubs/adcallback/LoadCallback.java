// Stand-in for the ads SDK's load callback: told of the loaded ad, or of the failure.
package adcallback;

import q3.A0_2;

public class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(A0_2 error) {
    }
}
