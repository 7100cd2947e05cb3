/*
 * Serves the live TV screen's list, sheet and refresh events through one class. The mode picks
 * what onItemSelected means, while onItemClick, onReload and onRetry act the same in every mode.
 * Every method works through the activity's channel list, selected index and loaders.
 */
package callbacks;

import android.content.Intent;
import android.os.Handler;

import app.adapter.ListListener;
import app.adapter.OnItemSelectListener;
import app.callback.RefreshListener;
import app.callback.SelectionListener;
import app.interfaces.EpisodeSelectCallback;
import config.AppConstants;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;

// List events of the live TV screen. onItemSelected: mode 0 is a channel tap (through the ad
// gate), 4 the right PIN for the locked category (its channels load), any other a category row.
public final class LiveSelectionCallback implements OnItemSelectListener, ListListener, EpisodeSelectCallback, SelectionListener, RefreshListener {

    public final LiveTvActivity activity;
    public final int mode;

    public LiveSelectionCallback(LiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(int position) {
        switch (mode) {
            case 0:
                activity.adapter.showInterstitial(position);
                break;
            case 4:
                // Even with a zero delay the next-page load is posted to the current thread's
                // Handler, so it runs after this callback returns.
                new Handler().postDelayed(new LiveLoadRunnable(activity, 2), 0);
                break;
            default:
                // Tapping the row that is already selected does nothing, so the current list is
                // not reloaded.
                if (activity.selectedIndex != position) {
                    activity.selectCategory(position);
                }
                break;
        }
    }

    // The ad gate let the channel tap through: the player gets the page's channels and the index.
    @Override
    public void onItemClick(int position) {
        AppConstants.currentIndex = position;
        // The shared list is cleared and then refilled, so the player sees only the loaded
        // channels and currentIndex points into them.
        AppConstants.channelList.clear();
        AppConstants.channelList.addAll(activity.streams);
        activity.startActivity(new Intent(activity, PlayerLiveActivity.class));
    }

    @Override
    public void onReload() {
        activity.loadStreams();
    }

    // The sort order changed: the current category loads again.
    @Override
    public void onRetry() {
        activity.selectCategory(activity.selectedIndex);
    }
}
