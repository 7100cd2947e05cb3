/*
 * Opens the right screen for a tapped search result, with mode choosing the result kind. Mode 0
 * plays a live channel, mode 1 opens series details, and other modes open a movie either in the
 * single-URL player or in movie details. items must be the list the adapter shows, because every
 * branch indexes it with the tapped position. Live channels go through the global AppConstants
 * state: the whole result list is copied into channelList and currentIndex is set. intent0 carries
 * no extras, so the player gets its channel only from that shared state.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

import app.adapter.OnCardClickListener;
import app.adapter.OnCardSelectListener;
import app.adapter.OnItemSelectListener;
import config.AppConstants;
import app.dialog.IntentCallback;
import app.shared.ActivityInitializer;
import app.item.ItemModel;
import app.item.MediaItem;
import model.RatedMediaItem;
import app.service.AppPreferences;
import app.dialog.PinDialog;
import utils.AppUtils;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

public final class SearchResultClickCallback implements OnItemSelectListener, OnCardSelectListener, OnCardClickListener {

    public final int mode;
    public final SearchActivity activity;
    public final ArrayList items;

    public SearchResultClickCallback(SearchActivity activity, ArrayList items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int position) {
        switch (mode) {
            case 0:
                Intent intent0 = new Intent(activity, PlayerLiveActivity.class);
                // Set before the PIN check, so the shared state is ready whether the player starts
                // now or after the PIN dialog.
                AppConstants.currentIndex = position;
                if (!AppConstants.channelList.isEmpty()) {
                    // Clearing and then adding replaces the previous channel list in place with
                    // these results.
                    AppConstants.channelList.clear();
                }
                AppConstants.channelList.addAll(items);
                // A locked channel name opens PinDialog. IntentCallback mode 9 holds intent0 so
                // the player can start after the PIN step.
                if (AppUtils.isLocked(((ItemModel) items.get(position)).name)) {
                    new PinDialog(
                            activity, position,
                            new IntentCallback(
                                    activity, 9,
                                    intent0
                            )
                    );
                } else {
                    activity.startActivity(intent0);
                }
                break;
            case 1:
                Intent intent1 = new Intent(activity, DetailsSeriesActivity.class);
                // Each of the four fields is read from the same RatedMediaItem at position, so the
                // details screen gets a consistent id, name, rating and cover.
                intent1.putExtra("series_id", ((RatedMediaItem) items.get(position)).id);
                intent1.putExtra("series_name", ((RatedMediaItem) items.get(position)).name);
                intent1.putExtra("series_rating", ((RatedMediaItem) items.get(position)).rating);
                intent1.putExtra("series_cover", ((RatedMediaItem) items.get(position)).cover);
                activity.startActivity(intent1);
                break;
            default:
                new ActivityInitializer(activity);
                SharedPreferences sph = activity.getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
                sph.edit();

                int i = AppConstants.currentIndex;
                // When login_type is "playlist" (it defaults to "none" if unset), id is passed as
                // the channel URL and played directly. Any other login type sends id as the
                // stream_id for DetailsMovieActivity.
                if (sph.getString("login_type", "none").equals("playlist")) {
                    Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
                    intent.putExtra("channel_title", ((MediaItem) items.get(position)).name);
                    intent.putExtra("channel_url", ((MediaItem) items.get(position)).id);
                    activity.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(activity, DetailsMovieActivity.class);
                    intent2.putExtra("stream_id", ((MediaItem) items.get(position)).id);
                    intent2.putExtra("stream_name", ((MediaItem) items.get(position)).name);
                    intent2.putExtra("stream_icon", ((MediaItem) items.get(position)).imageUrl);
                    intent2.putExtra("stream_rating", ((MediaItem) items.get(position)).rating);
                    activity.startActivity(intent2);
                }
                break;
        }
    }

}
