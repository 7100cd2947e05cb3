/*
 * Adapts the channel list callback to the screen's API helper; its interstitial gate receives the
 * tapped position and opens the channel afterwards.
 */
package app.catchup;

import app.adapter.ListListener;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;

// A catch-up channel tap goes through the ad gate, whose callback opens the channel's programmes.
public final class CatchUpLiveCallbacks implements ListListener {

    public final CatchUpLiveActivity activity;

    public CatchUpLiveCallbacks(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.apiHelper.showInterstitial(position);
    }
}
