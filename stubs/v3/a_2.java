// Stand-in for the ads SDK's interstitial ad; none is ever loaded here.
package v3;

import android.app.Activity;

public abstract class a_2 {
    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);
}
