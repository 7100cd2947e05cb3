/*
 * Preloads one ad per instance and publishes the result in static slots. c() builds a request,
 * adding the non-personalized extra when asked, and passes this object to the loader as its
 * callback. onAdLoaded or onAdFailedToLoad then fills or clears D for kind 9, or E for any other
 * kind. Because the slots are static, each load of a kind replaces what the previous one left, and
 * readers see whichever load finished last.
 */
package C0;

import adcallback.LoadCallback;
import adloader.AdLoader;
import adrequest.AdRequest;
import android.content.Context;
import builder.AdRequestBuilder;
import com.google.android.gms.internal.ads.vc;
import config.AppConstants;
import q3.A0_2;
import v3.a_2;

/**
 * The app's ad preloader. Kind 9 loads the interstitial into D, kind 10 the rewarded ad into E;
 * a failed load leaves the slot empty, so the gates that read it go straight on.
 */
public class j extends LoadCallback {
    public static a_2 D;
    public static vc E;

    private final Context context;
    private final int kind;
    private final boolean nonPersonalized;

    public j(Context context, int kind, boolean nonPersonalized) {
        this.context = context;
        this.kind = kind;
        this.nonPersonalized = nonPersonalized;
    }

    /** Starts loading the next ad of this kind. */
    public void c() {
        AdRequestBuilder builder = new AdRequestBuilder(18);
        if (nonPersonalized) {
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString("npa", "1");
            builder.addExtras(extras);
        }
        AdRequest request = new AdRequest(builder);
        if (kind == 9) {
            AdLoader.load(context, AppConstants.interstitialAdId, request, this);
        } else {
            vc.a(context, AppConstants.rewardAdId, request, this);
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        if (kind == 9) {
            D = (a_2) ad;
        } else {
            E = (vc) ad;
        }
    }

    @Override
    public void onAdFailedToLoad(A0_2 error) {
        // Clearing the slot on failure means an ad from an earlier load is never kept once a newer
        // load of the same kind fails.
        if (kind == 9) {
            D = null;
        } else {
            E = null;
        }
    }
}
