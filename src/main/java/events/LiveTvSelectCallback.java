/*
 * One object implements four callback interfaces, so the same instance can be handed to every
 * caller that needs one of them. A tap starts the single-URL player directly, while selection and
 * retry are deferred through LiveTvDelayedTask.
 */
package events;

import android.content.Intent;
import android.os.Handler;

import app.adapter.ListListener;
import app.callback.RefreshListener;
import app.callback.SelectionListener;
import app.interfaces.EpisodeSelectCallback;
import app.item.ItemModel;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

// The playlist live screen's gates: the ad gate lets a tap through to the player, the right PIN
// (mode 4) loads the locked group, the sort sheet selects the group again.
public final class LiveTvSelectCallback implements EpisodeSelectCallback, ListListener, SelectionListener, RefreshListener {

    public final PlaylistLiveTvActivity activity;
    public final int mode;

    public LiveTvSelectCallback(PlaylistLiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int position) {
        // position must be valid for loadedItems, and the element there must be an ItemModel, or
        // the cast throws ClassCastException.
        ItemModel item = (ItemModel) activity.loadedItems.get(position);
        Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
        intent.putExtra("channel_title", item.name);
        // The player receives the item's streamId under the channel_url key.
        intent.putExtra("channel_url", item.streamId);
        activity.startActivity(intent);
    }

    @Override
    public void onItemSelected(int position) {
        // Even with a zero delay, the page load waits until the current callback returns. new
        // Handler() binds to the calling thread's looper, so this has to be called on a thread
        // that has one.
        new Handler().postDelayed(new LiveTvDelayedTask(activity, 2), 0);
    }

    @Override
    public void onReload() {
        activity.loadStreams();
    }

    @Override
    public void onRetry() {
        // Retry selects selectedPosition again (task mode 3), while onReload calls loadStreams
        // directly.
        new Handler().postDelayed(new LiveTvDelayedTask(activity, 3), 0);
    }
}
