/*
 * Handles a tap on a catch-up channel. It reads the channel at that position from the activity's
 * stream list, then starts the EPG screen with the channel's id, name and icon as extras.
 */
package response;

import android.content.Intent;

import app.interfaces.EpisodeSelectCallback;
import app.item.ItemModel;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;

/** Catch-up channels: once the ad gate lets a tap through, opens the channel's catch-up EPG. */
public final class LiveApiCallback implements EpisodeSelectCallback {

    private final CatchUpLiveActivity activity;

    public LiveApiCallback(CatchUpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Position must index streamList and the entry must be an ItemModel, or the lookup or the
        // cast throws.
        ItemModel channel = (ItemModel) activity.streamList.get(position);
        Intent intent = new Intent(activity, CatchUpEpgActivity.class);
        intent.putExtra("stream_id", channel.streamId);
        intent.putExtra("stream_name", channel.name);
        intent.putExtra("stream_icon", channel.imageUrl);
        activity.startActivity(intent);
    }
}
