// Stand-in for the ads SDK's banner view: an empty frame, since no banner ever loads.
package k3;

import adrequest.AdRequest;
import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    private String adUnitId;
    private e_2 adSize;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // Overwrites here, while AdView throws if the ID is set twice.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner: there is no fill, so the view stays empty. */
    public void a(AdRequest request) {
    }
}
