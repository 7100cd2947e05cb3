/*
 * Adapts the category grid callback to the screen's API helper, passing the position to its
 * interstitial gate. No category opens until that gate's callback runs.
 */
package app.catchup;

import app.adapter.CategoryClickListener;
import lantevik.welmetro.activity.catchup.CatchUpActivity;

// A catch-up category tap goes through the ad gate, whose callback opens the category's channels.
public final class CatchUpCallbacks implements CategoryClickListener {

    public final CatchUpActivity activity;

    public CatchUpCallbacks(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategoryClick(int position) {
        activity.apiHelper.showInterstitial(position);
    }
}
