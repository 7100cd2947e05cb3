/*
 * Routes a position from either list of the live screen. Channel cards go to the item loader's
 * interstitial gate with the position, and group rows switch the selected group.
 */
package app.callbacks;

import app.adapter.ListListener;
import app.adapter.OnItemSelectListener;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;

// Taps on the playlist live screen's lists: mode 0 a channel card (through the ad gate), any
// other a group row.
public final class LiveTvClickCallback implements OnItemSelectListener, ListListener {

    public final PlaylistLiveTvActivity activity;
    public final int mode;

    public LiveTvClickCallback(PlaylistLiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(int position) {
        if (mode == 0) {
            activity.itemLoader.showInterstitial(position);
        } else if (activity.selectedPosition != position) {
            activity.selectItem(position);
        }
    }
}
