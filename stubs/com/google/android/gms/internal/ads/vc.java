// Stand-in for the ads SDK's rewarded ad: none ever loads, every request reports "no fill" to its callback.
package com.google.android.gms.internal.ads;

import adcallback.LoadCallback;
import adrequest.AdRequest;
import android.app.Activity;
import android.content.Context;
import q3.A0_2;

public class vc {
    // c.B holds the full-screen content callback the app sets before showing.
    public final RewardedContent c = new RewardedContent();

    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.onAdFailedToLoad(A0_2.noFill());
    }

    /** Shows the ad; with nothing loaded there is nothing to show. */
    public void b(Activity activity, Object rewardListener) {
    }
}
